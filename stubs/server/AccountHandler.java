// Stand-in for the app's REST server (/xserver/...): the account area. Phone-number login against
// the stand-in's own accounts (data/accounts.json: the users, and the fixed test captcha that
// /xserver/sms/send "sends"); a number not yet known gets a new account at its first login, as a
// login-or-register does. Sign-in by third parties (WeChat, the carrier's one-key login) and WeChat
// binding fail. Also the profile, addresses, avatar pendants, settings and the VIP calls; VIP
// payment answers with an order that stays unpaid (the payment stand-ins never report paid), and
// only an activation code from data/config.json makes a user VIP.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class AccountHandler {

    private final Store store;
    private final Views views;

    AccountHandler(Store store, Views views) {
        this.store = store;
        this.views = views;
    }

    void register(Router r) {
        r.post("/xserver/sms/send", this::sendSms);
        r.get("/xserver/sms/captcha", req -> false);
        r.post("/xserver/user/u/login", this::login);
        r.post("/xserver/user/u/login/phone", this::phoneLogin);
        r.post("/xserver/user/u/wechat/login", req -> {
            throw new ApiError(ApiError.FORBIDDEN, "微信登录不可用，请使用手机号登录");
        });
        r.post("/xserver/user/u/change/token", req -> views.loginUser(store.needMe()));
        r.post("/xserver/user/logout", this::logout);
        r.get("/xserver/user/u/exit", this::exit);
        r.get("/xserver/user/u/detail", req -> views.loginUser(store.needMe()));
        r.post("/xserver/user/u/update", this::update);
        r.post("/xserver/user/u/update/check", this::updateCheck);
        r.get("/xserver/user/account/verify", req -> store.me() != null);
        r.get("/xserver/user/account/manage/info", this::accountInfo);
        r.post("/xserver/user/account/manage/mobile/confirm", this::confirmMobile);
        r.post("/xserver/user/account/manage/mobile/exchange", this::exchangeMobile);
        r.post("/xserver/user/account/manage/wx/bind", req -> {
            store.needMe();
            throw new ApiError(ApiError.FORBIDDEN, "微信绑定不可用");
        });
        r.post("/xserver/user/account/manage/wx/unbind", this::unbindWechat);
        r.get("/xserver/user/address/find", this::addresses);
        r.post("/xserver/user/address/create", this::createAddress);
        r.post("/xserver/user/address/update", this::updateAddress);
        r.get("/xserver/user/address/delete", this::deleteAddress);
        r.get("/xserver/user/avatar/list", this::pendants);
        r.post("/xserver/user/avatar/equip", this::equipPendant);
        r.get("/xserver/user/setting", this::setting);
        r.get("/xserver/user/block/list", this::blockList);
        r.get("/xserver/activity/layer/confirm", this::layerConfirm);
        r.get("/xserver/vip/prices", req -> vip().get("prices").deepCopy());
        r.get("/xserver/vip/discount/check", this::discountPrices);
        r.get("/xserver/vip/kolexists", req -> vip().get("kol").deepCopy());
        r.get("/xserver/vip/activityprices", this::vipActivity);
        r.post("/xserver/vip/activate", this::activate);
        r.get("/xserver/vip/pay", this::vipPay);
    }

    private Table addressTable() {
        return store.table("accounts", "addresses", "地址");
    }

    private JsonObject vip() {
        return store.live("config", "vip");
    }

    private String testCaptcha() {
        return Json.str(Json.obj(store.file("accounts"), "captcha"), "code");
    }

    // ---- login ----

    /** "Sends" the fixed test code to the number: the answer says so; login then takes that code. */
    private Object sendSms(Req req) {
        String mobile = req.need("mobile", "phone");
        store.live("accounts", "sentCaptchas").addProperty(mobile, testCaptcha());
        return "验证码已发送";
    }

    private void checkCaptcha(String captcha) {
        if (captcha == null || captcha.isEmpty()) throw ApiError.missing("captcha");
        if (!captcha.equals(testCaptcha())) throw new ApiError(ApiError.BAD_REQUEST, "验证码错误");
    }

    private Object login(Req req) {
        String type = req.str("type");
        if ("oneKey".equals(type)) throw new ApiError(ApiError.FORBIDDEN, "一键登录不可用，请使用手机号登录");
        if (type != null && !"mobile".equals(type)) throw new ApiError(ApiError.FORBIDDEN, "不支持的登录方式: " + type);
        JsonObject u = signIn(req.need("mobile"), req.str("zone"), req.str("captcha"));
        return views.loginUser(u);
    }

    /** The older helper's login: same check, answers the user's id. */
    private Object phoneLogin(Req req) {
        JsonObject u = signIn(req.need("mobile", "phone"), req.str("zone"), req.str("captcha", "validCode"));
        return Json.str(u, "id");
    }

    private JsonObject signIn(String mobile, String zone, String captcha) {
        checkCaptcha(captcha);
        JsonObject u = byMobile(mobile);
        if (u == null) {
            String id = store.newId("u");
            String tail = mobile.length() > 4 ? mobile.substring(mobile.length() - 4) : mobile;
            u = Json.obj("id", id, "nickName", "用户" + tail, "mobile", mobile, "zone", zone == null ? "86" : zone,
                "avatarUrl", null, "desc", "", "isVip", false, "createdAt", store.now());
            store.users().add(u);
        }
        store.session = Json.str(u, "id");
        return u;
    }

    private JsonObject byMobile(String mobile) {
        for (JsonObject u : store.users().all()) {
            if (mobile.equals(Json.str(u, "mobile")) && !Json.bool(u, "cancelled")) return u;
        }
        return null;
    }

    private Object logout(Req req) {
        store.session = null;
        return "ok";
    }

    /** Cancels the account: it signs out and no longer signs in; the number can register again. */
    private Object exit(Req req) {
        JsonObject me = store.needMe();
        me.addProperty("cancelled", true);
        store.session = null;
        return "ok";
    }

    // ---- profile ----

    private static final List<String> EDITABLE = List.of(
        "nickName", "avatarUrl", "desc", "gender", "birthday", "location", "bgImageUrl");

    /** Changes the fields sent (one at a time from the app) and answers the updated user. */
    private Object update(Req req) {
        JsonObject me = store.needMe();
        JsonElement body = req.body();
        if (body == null || !body.isJsonObject() || body.getAsJsonObject().size() == 0) throw ApiError.missing("nickName");
        for (Map.Entry<String, JsonElement> e : body.getAsJsonObject().entrySet()) {
            if (!EDITABLE.contains(e.getKey())) throw new ApiError(ApiError.BAD_REQUEST, "不能修改的字段: " + e.getKey());
            if (!e.getValue().isJsonPrimitive()) throw ApiError.missing(e.getKey());
            if (e.getKey().equals("nickName")) checkNickName(me, e.getValue().getAsString());
            me.add(e.getKey(), e.getValue().deepCopy());
        }
        return views.loginUser(me);
    }

    private Object updateCheck(Req req) {
        JsonObject me = store.needMe();
        String nick = req.str("nickName");
        if (nick != null) checkNickName(me, nick);
        return "ok";
    }

    private void checkNickName(JsonObject me, String nick) {
        if (nick.trim().isEmpty()) throw ApiError.missing("nickName");
        for (JsonObject u : store.users().all()) {
            if (u != me && nick.equals(Json.str(u, "nickName")) && !Json.bool(u, "cancelled")) {
                throw new ApiError(ApiError.CONFLICT, "昵称已被使用");
            }
        }
    }

    /** The users the signed-in user blocked (setting's shield list), 20 a page from page 0. */
    private Object blockList(Req req) {
        String me = Json.str(store.needMe(), "id");
        int page = Math.max(0, req.integer("page", 0));
        List<String> ids = store.marks.targets(Views.BLOCK, me);
        JsonArray list = new JsonArray();
        for (int i = page * 20; i < Math.min(ids.size(), (page + 1) * 20); i++) list.add(views.accountBrief(ids.get(i)));
        return Json.obj("list", list, "nextKey", (page + 1) * 20 < ids.size() ? (long) (page + 1) : null);
    }

    private Object accountInfo(Req req) {
        JsonObject me = store.needMe();
        return Json.obj("mobile", me.get("mobile"), "zone", me.get("zone"),
            "wechatBound", Json.str(me, "wechatId") != null);
    }

    private Object confirmMobile(Req req) {
        JsonObject me = store.needMe();
        String mobile = req.str("mobile");
        if (mobile != null && !mobile.equals(Json.str(me, "mobile"))) {
            throw new ApiError(ApiError.BAD_REQUEST, "手机号与当前账号不符");
        }
        checkCaptcha(req.str("captcha", "code"));
        return "ok";
    }

    private Object exchangeMobile(Req req) {
        JsonObject me = store.needMe();
        String mobile = req.need("mobile");
        checkCaptcha(req.str("captcha", "code"));
        JsonObject other = byMobile(mobile);
        if (other != null && other != me) throw new ApiError(ApiError.CONFLICT, "该手机号已绑定其他账号");
        me.addProperty("mobile", mobile);
        if (req.str("zone") != null) me.addProperty("zone", req.str("zone"));
        return views.loginUser(me);
    }

    private Object unbindWechat(Req req) {
        JsonObject me = store.needMe();
        if (Json.str(me, "wechatId") == null) throw new ApiError(ApiError.BAD_REQUEST, "未绑定微信");
        me.remove("wechatId");
        return "ok";
    }

    // ---- addresses ----

    private Object addresses(Req req) {
        String me = Json.str(store.needMe(), "id");
        JsonArray out = new JsonArray();
        for (JsonObject a : addressTable().where("userId", me)) out.add(Json.without(a, "userId"));
        return out;
    }

    private static final String[] ADDRESS_FIELDS = {
        "name", "mobileZone", "mobile", "province", "city", "district", "address", "isDefault"
    };

    private Object createAddress(Req req) {
        String me = Json.str(store.needMe(), "id");
        req.need("name");
        req.need("mobile");
        req.need("address");
        JsonObject a = Json.obj("id", store.newId("addr"), "userId", me);
        fillAddress(a, req);
        if (!a.has("isDefault")) a.addProperty("isDefault", addressTable().where("userId", me).isEmpty());
        addressTable().add(a);
        keepOneDefault(me, a);
        return Json.obj("id", a.get("id"));
    }

    private Object updateAddress(Req req) {
        String me = Json.str(store.needMe(), "id");
        JsonObject a = ownAddress(me, req.need("id"));
        fillAddress(a, req);
        keepOneDefault(me, a);
        return "ok";
    }

    private Object deleteAddress(Req req) {
        String me = Json.str(store.needMe(), "id");
        JsonObject a = ownAddress(me, req.need("id"));
        addressTable().remove(Json.str(a, "id"));
        return "ok";
    }

    private JsonObject ownAddress(String me, String id) {
        JsonObject a = addressTable().need(id);
        if (!me.equals(Json.str(a, "userId"))) throw ApiError.notFound("地址", id);
        return a;
    }

    private static void fillAddress(JsonObject a, Req req) {
        for (String f : ADDRESS_FIELDS) {
            JsonElement e = req.el(f);
            if (e != null) a.add(f, e.deepCopy());
        }
    }

    private void keepOneDefault(String me, JsonObject chosen) {
        if (!Json.bool(chosen, "isDefault")) return;
        for (JsonObject other : addressTable().where("userId", me)) {
            if (other != chosen) other.addProperty("isDefault", false);
        }
    }

    // ---- pendants, settings ----

    private Object pendants(Req req) {
        JsonObject me = store.needMe();
        String worn = Json.str(me, "avatarPendantId");
        JsonArray list = new JsonArray();
        for (JsonObject p : Json.objects(Json.arr(store.file("accounts"), "pendants"))) {
            JsonObject o = p.deepCopy();
            o.addProperty("selected", Json.str(p, "id").equals(worn));
            list.add(o);
        }
        return Json.obj("user", views.user(Json.str(me, "id")), "list", list);
    }

    private Object equipPendant(Req req) {
        JsonObject me = store.needMe();
        String id = req.need("id");
        JsonObject pendant = null;
        for (JsonObject p : Json.objects(Json.arr(store.file("accounts"), "pendants"))) {
            if (id.equals(Json.str(p, "id"))) pendant = p;
        }
        if (pendant == null) throw ApiError.notFound("挂件", id);
        if (req.bool("wear", true)) {
            me.addProperty("avatarPendantId", id);
            me.add("avatarPendantUrl", pendant.get("imageUrl"));
            me.add("avatarPendantName", pendant.get("name"));
        } else if (id.equals(Json.str(me, "avatarPendantId"))) {
            me.remove("avatarPendantId");
            me.remove("avatarPendantUrl");
            me.remove("avatarPendantName");
        }
        return "ok";
    }

    private Object setting(Req req) {
        String key = req.need("key");
        String v = Json.str(Json.obj(store.file("accounts"), "settings"), key);
        if (v == null) throw ApiError.notFound("设置", key);
        return v;
    }

    private Object layerConfirm(Req req) {
        String type = req.need("type");
        JsonObject o = Json.obj(Json.obj(store.file("accounts"), "layerConfirm"), type);
        if (o == null) throw ApiError.notFound("弹窗", type);
        return o.deepCopy();
    }

    // ---- VIP ----

    private Object discountPrices(Req req) {
        String code = req.need("code");
        JsonElement prices = Json.obj(vip(), "discountCodes") == null ? null : Json.obj(vip(), "discountCodes").get(code);
        if (prices == null) throw new ApiError(ApiError.NOT_FOUND, "优惠码无效");
        return prices.deepCopy();
    }

    private Object vipActivity(Req req) {
        String type = req.need("type");
        JsonObject a = Json.obj(Json.obj(vip(), "activities"), type);
        if (a == null) throw ApiError.notFound("活动", type);
        return a.deepCopy();
    }

    /** An activation code from the data file makes the user VIP for its days; each code works once. */
    private Object activate(Req req) {
        JsonObject me = store.needMe();
        String code = req.need("code");
        JsonObject codes = Json.obj(vip(), "activationCodes");
        JsonObject used = store.live("config", "usedActivationCodes");
        if (codes == null || !codes.has(code) || used.has(code)) throw new ApiError(ApiError.NOT_FOUND, "激活码无效");
        long days = codes.get(code).getAsLong();
        long from = Math.max(store.now(), Json.lng(me, "vipValidity", 0));
        me.addProperty("isVip", true);
        me.addProperty("vipValidity", from + days * 86_400_000L);
        used.addProperty(code, Json.str(me, "id"));
        return "激活成功";
    }

    /**
     * Makes an order for the VIP price goodsId and answers what the payment SDK is started with: for
     * WeChat the order fields, otherwise the order string. The order stays unpaid.
     */
    private Object vipPay(Req req) {
        JsonObject me = store.needMe();
        String goodsId = req.need("goodsId");
        String provider = req.need("provider");
        JsonObject price = null;
        for (JsonObject p : Json.objects(Json.arr(vip(), "prices"))) if (goodsId.equals(Json.str(p, "id"))) price = p;
        if (price == null) throw ApiError.notFound("会员商品", goodsId);
        String orderId = store.newId("vo");
        JsonArray orders = Json.arr(store.file("accounts"), "vipOrders");
        if (!store.file("accounts").has("vipOrders")) store.file("accounts").add("vipOrders", orders);
        orders.add(Json.obj("id", orderId, "userId", me.get("id"), "goodsId", goodsId, "provider", provider,
            "amount", price.get("price"), "paid", false, "createdAt", store.now()));
        if ("wechatPay".equals(provider)) {
            // The app id, partner id and sign are fixed strings, and the order id doubles as the
            // prepay id and the nonce. The real WeChat Pay SDK needs these fields issued and
            // signed for a registered app, so these answers let the app reach the payment step but
            // cannot start a real payment.
            return Json.obj("appid", "stand-in", "partnerid", "stand-in", "prepayid", orderId, "package", "Sign=WXPay",
                "noncestr", orderId, "timestamp", String.valueOf(store.now() / 1000), "sign", "unsigned");
        }
        return "order_id=" + orderId + "&goods_id=" + goodsId + "&total_amount=" + Json.str(price, "price");
    }

    static List<String> ids(List<JsonObject> rows) {
        List<String> out = new ArrayList<>();
        for (JsonObject o : rows) out.add(Json.str(o, "id"));
        return out;
    }
}
