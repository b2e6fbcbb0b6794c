// Stand-in for the app's REST server (/xserver/...): the bargain-price (bp) helpers. A shared
// text or short link resolves to the link and the goods listed for it in data/config.json
// ("bpLinks"); reports are kept in memory. The lab screens (goods by start time, reminders, clues,
// strategies, sign goods, the Moutai and theme areas, rewards and withdrawals) read config.json "bp".
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

final class BpHandler {

    private final Store store;

    BpHandler(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.post("/xserver/bp/resolve/tkl", req -> Json.str(find(req.need("link")), "link"));
        r.post("/xserver/bp/resolve/common", this::goods);
        r.post("/xserver/bp/report", this::report);
        r.get("/xserver/bp/lab/index", this::labIndex);
        r.get("/xserver/bp/lab/goods", this::labGoods);
        r.post("/xserver/bp/remind/add", this::addRemind);
        r.post("/xserver/bp/remind/switch", this::switchRemind);
        r.get("/xserver/bp/remind/list", this::remindList);
        r.get("/xserver/bp/clue/list", this::clues);
        r.get("/xserver/bp/strategy/list", this::strategies);
        r.get("/xserver/bp/strategy/detail", this::strategy);
        r.get("/xserver/bp/sign/list", this::signGoods);
        r.post("/xserver/bp/sign/join", req -> {
            store.needMe();
            req.need("raffleId");
            return "ok";
        });
        r.get("/xserver/bp/clock/plats", req -> bp().get("timePlats").deepCopy());
        r.get("/xserver/bp/goods/ext", this::goodsExt);
        r.get("/xserver/bp/shop/bound", req -> false);
        r.get("/xserver/bp/moutai/home", this::moutaiHome);
        r.get("/xserver/bp/moutai/list", this::moutaiList);
        r.get("/xserver/bp/theme/goods", this::theme);
        r.get("/xserver/bp/reward/mine", req -> wallet().deepCopy());
        r.get("/xserver/bp/reward/records", this::rewardRecords);
        r.post("/xserver/bp/withdrawal/apply", this::withdraw);
        r.get("/xserver/bp/withdrawal/records", this::withdrawals);
    }

    private JsonObject bp() {
        return Json.obj(store.file("config"), "bp");
    }

    private List<JsonObject> rows(String key) {
        return Json.objects(Json.arr(bp(), key));
    }

    private JsonObject page(List<? extends JsonElement> items, Long cursor) {
        Json.Page p = Json.page(items, cursor);
        return Json.obj("list", p.items, "nextKey", p.next);
    }

    /** A goods row with whether the signed-in user is reminded of it. */
    private JsonObject goodsRow(JsonObject g) {
        JsonObject o = g.deepCopy();
        String me = store.meId();
        boolean reminded = false;
        for (JsonObject r : rows("reminds")) {
            if (me != null && me.equals(Json.str(r, "userId")) && Json.str(g, "id").equals(Json.str(r, "goodsId"))) reminded = true;
        }
        o.addProperty("reminded", reminded);
        return o;
    }

    /** The goods starting at startAt (0: the first category), on platform platType ("全部" or none: all). */
    private List<JsonElement> goodsOf(long startAt, String platType) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject g : rows("goods")) {
            if (Json.lng(g, "startAt", 0) != startAt) continue;
            if (platType != null && !platType.isEmpty() && !"全部".equals(platType) && !platType.equals(Json.str(g, "platformName"))) continue;
            out.add(goodsRow(g));
        }
        return out;
    }

    private Object labIndex(Req req) {
        List<JsonObject> cats = rows("categories");
        long first = cats.isEmpty() ? 0 : Json.lng(cats.get(0), "startAt", 0);
        JsonArray categories = new JsonArray();
        for (int i = 0; i < cats.size(); i++) {
            JsonObject c = cats.get(i).deepCopy();
            c.addProperty("isSelected", i == 0);
            categories.add(c);
        }
        return Json.obj("headerInfo", bp().get("headerInfo").deepCopy(), "banners", Json.obj(bp(), "headerInfo").get("banners").deepCopy(),
            "categories", categories, "icons", bp().get("icons").deepCopy(), "products", page(goodsOf(first, null), null),
            "remindListCount", store.meId() == null ? 0 : remindCount(store.meId()));
    }

    /** The extended details (skus, props) of the lab goods itemId; none for goods not listed. */
    private Object goodsExt(Req req) {
        String id = req.need("itemId");
        for (JsonObject g : rows("goods")) {
            if (id.equals(Json.str(g, "id"))) return Json.obj("skus", Json.arr(g, "skus").deepCopy(), "props", Json.arr(g, "props").deepCopy());
        }
        return Json.obj("skus", new JsonArray(), "props", new JsonArray());
    }

    private Object labGoods(Req req) {
        return page(goodsOf(req.lng("startAt", 0), req.str("platType")), req.lng("nextKey"));
    }

    private JsonArray reminds() {
        return Json.arr(bp(), "reminds");
    }

    private int remindCount(String me) {
        int n = 0;
        for (JsonObject r : Json.objects(reminds())) if (me.equals(Json.str(r, "userId"))) n++;
        return n;
    }

    private JsonObject remindOf(String me, String goodsId) {
        for (JsonObject r : Json.objects(reminds())) {
            if (me.equals(Json.str(r, "userId")) && goodsId.equals(Json.str(r, "goodsId"))) return r;
        }
        return null;
    }

    /** Reminds the user of the goods (once); the reply is how many reminders the user has. */
    private Object addRemind(Req req) {
        String me = Json.str(store.needMe(), "id");
        String id = req.need("id");
        if (remindOf(me, id) == null) reminds().add(Json.obj("userId", me, "goodsId", id, "startTime", req.lng("startTime", 0)));
        return remindCount(me);
    }

    /** Turns the user's reminder of the goods off when on, on when off; the reply, as add's, is how many reminders the user has. */
    private Object switchRemind(Req req) {
        String me = Json.str(store.needMe(), "id");
        String id = req.need("id");
        JsonObject r = remindOf(me, id);
        if (r != null) reminds().remove(r);
        else reminds().add(Json.obj("userId", me, "goodsId", id));
        return remindCount(me);
    }

    private Object remindList(Req req) {
        String me = Json.str(store.needMe(), "id");
        List<JsonElement> list = new ArrayList<>();
        // a listed reminder is not yet removed: the list reads "reminded" (true) as removed, its row then says 已移除
        for (JsonObject g : rows("goods")) if (remindOf(me, Json.str(g, "id")) != null) list.add(Json.without(g, "reminded"));
        Json.Page p = Json.page(list, req.lng("nextKey"));
        return Json.obj("remindList", p.items, "expireList", new JsonArray(), "nextKey", p.next);
    }

    private Object clues(Req req) {
        Long cursor = null;
        String key = req.str("nextKey");
        if (key != null && key.matches("\\d+")) cursor = Long.parseLong(key);
        List<JsonElement> list = new ArrayList<>();
        for (JsonObject c : rows("clues")) {
            JsonObject o = c.deepCopy();
            for (JsonObject ch : rows("channels")) if (ch.get("id").equals(c.get("channelId"))) o.add("channel", ch.deepCopy());
            list.add(o);
        }
        JsonObject page = page(list, cursor);
        page.add("channels", bp().get("channels").deepCopy());
        return page;
    }

    private Object strategies(Req req) {
        String type = req.str("type");
        JsonArray list = new JsonArray();
        for (JsonObject s : rows("strategies")) {
            if (type == null || type.isEmpty() || type.equals(Json.str(s, "type"))) list.add(s.deepCopy());
        }
        return Json.obj("list", list, "nextStr", null);
    }

    private Object strategy(Req req) {
        String channel = req.str("channelId", "moutaiChannelId");
        for (JsonObject s : rows("strategies")) {
            if (channel != null && Json.strings(Json.arr(s, "channelIds")).contains(channel)) return s.deepCopy();
        }
        throw ApiError.notFound("攻略", channel);
    }

    private Object signGoods(Req req) {
        String category = req.str("category");
        List<JsonElement> list = new ArrayList<>();
        int underway = 0;
        int waiting = 0;
        for (JsonObject g : rows("signGoods")) {
            if ("underway".equals(Json.str(g, "category"))) underway++;
            if ("waiting".equals(Json.str(g, "category"))) waiting++;
            if (category == null || category.isEmpty() || category.equals(Json.str(g, "category"))) list.add(g.deepCopy());
        }
        JsonObject page = page(list, req.lng("nextKey"));
        if (page.get("nextKey").isJsonNull()) page.addProperty("nextKey", 0);
        page.addProperty("countForUnderway", String.valueOf(underway));
        page.addProperty("countForWaiting", String.valueOf(waiting));
        page.add("plats", bp().get("plats").deepCopy());
        return page;
    }

    private Object moutaiHome(Req req) {
        JsonObject m = Json.obj(bp(), "moutai");
        return Json.obj("categories", m.get("categories").deepCopy(), "headerInfo", m.get("headerInfo").deepCopy(),
            "products", page(new ArrayList<>(Json.objects(Json.arr(m, "products"))), null));
    }

    private Object moutaiList(Req req) {
        String keyword = req.str("keyword");
        List<JsonElement> list = new ArrayList<>();
        for (JsonObject p : Json.objects(Json.arr(Json.obj(bp(), "moutai"), "products"))) {
            if (keyword == null || keyword.isEmpty() || "all".equals(keyword) || keyword.equals(Json.str(p, "category")) || Json.str(p, "title").contains(keyword)) list.add(p.deepCopy());
        }
        return page(list, req.lng("nextKey"));
    }

    private Object theme(Req req) {
        String id = req.need("pageId");
        JsonObject t = Json.obj(Json.obj(bp(), "themes"), id);
        if (t == null) throw ApiError.notFound("专场", id);
        List<JsonElement> goods = new ArrayList<>();
        List<String> ids = Json.strings(Json.arr(t, "goods"));
        for (JsonObject g : rows("goods")) if (ids.contains(Json.str(g, "id"))) goods.add(goodsRow(g));
        Json.Page p = Json.page(goods, req.lng("nextKey"));
        return Json.obj("headerInfo", t.get("headerInfo").deepCopy(), "products", p.items, "nextKey", p.next == null ? 0 : p.next);
    }

    private JsonObject wallet() {
        String me = Json.str(store.needMe(), "id");
        JsonObject all = Json.obj(bp(), "rewards");
        JsonObject w = Json.obj(all, me);
        if (w == null) {
            w = Json.obj("balance", 0.0, "rewards", 0.0, "withdrawal", 0.0, "ungiven", 0.0);
            all.add(me, w);
        }
        return w;
    }

    private Object rewardRecords(Req req) {
        String me = Json.str(store.needMe(), "id");
        List<JsonElement> list = new ArrayList<>();
        for (JsonObject r : rows("rewardRecords")) if (me.equals(Json.str(r, "userId"))) list.add(Json.without(r, "userId"));
        return page(list, req.lng("nextKey"));
    }

    /** Takes amount from the balance (never more than it holds) and books a withdrawal being processed. */
    private Object withdraw(Req req) {
        JsonObject w = wallet();
        String name = req.need("name");
        String account = req.need("alipay");
        Double amount = req.dbl("amount");
        if (amount == null || amount <= 0) throw new ApiError(ApiError.BAD_REQUEST, "请输入提现金额");
        double balance = Json.dbl(w, "balance", 0);
        if (amount > balance) throw new ApiError(ApiError.CONFLICT, "可提现余额不足");
        w.addProperty("balance", balance - amount);
        w.addProperty("withdrawal", Json.dbl(w, "withdrawal", 0) + amount);
        Json.arr(bp(), "withdrawals").add(Json.obj("userId", Json.str(store.needMe(), "id"), "name", name, "alipay", account,
            "amount", amount, "time", store.now(), "status", "processing"));
        return "ok";
    }

    private Object withdrawals(Req req) {
        String me = Json.str(store.needMe(), "id");
        List<JsonElement> list = new ArrayList<>();
        JsonArray all = Json.arr(bp(), "withdrawals");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject w = all.get(i).getAsJsonObject();
            if (me.equals(Json.str(w, "userId"))) list.add(Json.without(w, "userId", "name", "alipay"));
        }
        return page(list, req.lng("nextKey"));
    }

    /** The bpLinks entry whose code (or link) the text holds. */
    private JsonObject find(String text) {
        for (JsonObject l : Json.objects(Json.arr(store.file("config"), "bpLinks"))) {
            String code = Json.str(l, "code");
            String link = Json.str(l, "link");
            if (code != null && text.contains(code) || link != null && text.contains(link)) return l;
        }
        throw new ApiError(ApiError.NOT_FOUND, "无法识别的链接");
    }

    private Object goods(Req req) {
        JsonObject g = Json.obj(find(req.need("link")), "goods");
        if (g == null) throw new ApiError(ApiError.NOT_FOUND, "链接没有对应商品");
        return g.deepCopy();
    }

    private Object report(Req req) {
        JsonObject cfg = store.file("config");
        if (!cfg.has("bpReports")) cfg.add("bpReports", new JsonArray());
        cfg.getAsJsonArray("bpReports").add(Json.obj("userId", store.meId(), "at", store.now(),
            "body", req.body() == null ? null : req.body().deepCopy()));
        return "ok";
    }
}
