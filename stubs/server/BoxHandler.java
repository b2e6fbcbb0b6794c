// Stand-in for the app's REST server (/xserver/...): the blind-box store (/xserver/fashionplay/...).
// Boxes with their prizes and odds, goods (skus), tabs, categories, exchange codes and the users'
// wallets (coins, pieces) come from data/box.json. What the user does reads back: a box bought with
// coins or received with an exchange code lands in the bag; opening a box from the bag uses it up
// and puts the drawn prizes in the bag (draws are repeatable: each uses a random seeded by the
// record id); goods bought with coins or pieces land in the bag; shipping goods moves them from the
// bag to the shipping list. Cash orders are made but stay unpaid: pre-pay hands out parameters for
// the payment stand-ins, which never report paid, and fake_pay answers that the order is unpaid.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

final class BoxHandler {

    private static final String P = "/xserver/fashionplay/xserver";

    private final Store store;

    BoxHandler(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.get(P + "/box/activity_info", req -> store.copy("box", "activity"));
        r.get(P + "/box/list", this::boxList);
        r.get(P + "/box/detail", this::boxDetail);
        r.get(P + "/box/others_record", req -> store.copy("box", "danmu"));
        r.get(P + "/box/popups", this::popup);
        r.get(P + "/box/myinfo", this::myInfo);
        r.get(P + "/box/coupon_list", this::coupons);
        r.get(P + "/box/discount_query", this::discount);
        r.post(P + "/box/open", this::open);
        r.post(P + "/box/multi_use", this::useMultiCard);
        r.post(P + "/box/multi_select", this::selectCandidate);
        r.post(P + "/box/size_use", this::useSizeCard);
        r.post(P + "/box/size_select", this::selectCandidate);
        r.get(P + "/bag/list", this::bag);
        r.post(P + "/bag/set_read", this::setRead);
        r.get(P + "/user/info", req -> Json.obj("bagCount", bagOf(Json.str(store.needMe(), "id")).size()));
        r.get(P + "/user/new_player_reward", this::newPlayerReward);
        r.get(P + "/coin_bill/list", this::coinBills);
        r.get(P + "/home/info", this::homeInfo);
        r.get(P + "/home/skus", this::tabSkus);
        r.get(P + "/home/categories", req -> Json.obj("list", store.copy("box", "categories")));
        r.get(P + "/search/hot_word", this::hotWords);
        r.post("/xserver/search/tide", this::search);
        r.get(P + "/product/detail", req -> skuDetail(sku(req.need("skuId"))));
        r.post(P + "/product/find_sku", this::findSku);
        r.post(P + "/order/create", this::createOrder);
        r.post(P + "/order/pre_pay", this::prePay);
        r.post(P + "/order/fake_pay", this::fakePay);
        r.post(P + "/order/cancel", this::cancelOrder);
        r.post(P + "/exchange_code/use", this::useCode);
        r.post(P + "/express_order/create_order", this::ship);
        r.get(P + "/express_order/list", this::shipments);
        r.post("/xserver/oversea/shopcart/add", this::addToCart);
        r.get("/xserver/mall/cart/count", req -> Json.obj("shopcartCount", cartCount(Json.str(store.needMe(), "id"))));
    }

    private Table boxes() {
        return store.table("box", "boxes", "盲盒");
    }

    private Table skus() {
        return store.table("box", "skus", "商品");
    }

    private Table bagTable() {
        return store.table("box", "bag", "背包物品");
    }

    private Table records() {
        return store.table("box", "openRecords", "开盒记录");
    }

    private Table orders() {
        return store.table("box", "orders", "订单");
    }

    private JsonObject sku(String id) {
        return skus().need(id);
    }

    // ---- wallet ----

    private JsonObject wallet(String user) {
        JsonObject all = store.live("box", "wallets");
        JsonObject w = Json.obj(all, user);
        if (w == null) {
            w = Json.obj("coin", 0, "piece", 0, "tries", Json.integer(store.file("box"), "tryTimes", 0));
            all.add(user, w);
        }
        return w;
    }

    private void spend(String user, String currency, int amount, String title) {
        JsonObject w = wallet(user);
        int have = Json.integer(w, currency, 0);
        if (have < amount) throw new ApiError(ApiError.BAD_REQUEST, currency.equals("coin") ? "潮币不足" : "碎片不足");
        w.addProperty(currency, have - amount);
        if (currency.equals("coin")) bill(user, title, -amount);
    }

    private void bill(String user, String title, int delta) {
        store.table("box", "coinBills", "潮币记录").add(Json.obj("id", store.newId("cb"), "userId", user, "title", title,
            "coinDelta", delta, "createdAt", store.now(), "icon", Json.str(store.file("box"), "coinIcon")));
    }

    private Object myInfo(Req req) {
        JsonObject w = wallet(Json.str(store.needMe(), "id"));
        return Json.obj("coin", Json.integer(w, "coin", 0), "piece", String.valueOf(Json.integer(w, "piece", 0)));
    }

    private Object newPlayerReward(Req req) {
        String me = Json.str(store.needMe(), "id");
        JsonObject w = wallet(me);
        if (Json.bool(w, "rewarded")) throw new ApiError(ApiError.CONFLICT, "新人奖励已领取");
        int coin = Json.integer(store.file("box"), "newPlayerCoin", 0);
        w.addProperty("rewarded", true);
        w.addProperty("coin", Json.integer(w, "coin", 0) + coin);
        bill(me, "新人奖励", coin);
        return Json.obj("coin", coin);
    }

    private static String date(long t) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return f.format(new Date(t));
    }

    private Object coinBills(Req req) {
        String me = Json.str(store.needMe(), "id");
        List<JsonObject> rows = store.table("box", "coinBills", "潮币记录").where("userId", me);
        List<JsonElement> items = new ArrayList<>();
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject b = rows.get(i);
            items.add(Json.obj("icon", b.get("icon"), "title", b.get("title"), "date", date(Json.lng(b, "createdAt", 0)),
                "coinDelta", b.get("coinDelta")));
        }
        Long cursor = req.lng("nextKey");
        Json.Page p = Json.page(items, cursor);
        return Json.obj("list", p.items, "nextKey", p.next == null ? null : String.valueOf(p.next));
    }

    // ---- boxes ----

    /** BoxEntity of a box (it and each countList option has a coupon available when the user holds one for it); count is how many of it the signed-in user has in the bag (0 signed out). */
    private JsonObject boxEntity(JsonObject b) {
        JsonObject o = Json.without(b, "prizes", "probList");
        boolean hasCoupon = !couponsFor(store.meId() == null ? "" : store.meId(), Json.str(b, "id")).isEmpty();
        o.addProperty("hasCouponAvailable", hasCoupon);
        for (JsonElement c : Json.arr(o, "countList")) c.getAsJsonObject().addProperty("hasCouponAvailable", hasCoupon);
        int inBag = 0;
        if (store.meId() != null) {
            for (JsonObject row : bagOf(store.meId())) {
                if ("box".equals(Json.str(row, "type")) && Json.str(b, "id").equals(Json.str(row, "itemId"))) inBag += Json.integer(row, "count", 0);
            }
        }
        o.addProperty("count", inBag);
        return o;
    }

    private Object boxList(Req req) {
        JsonArray list = new JsonArray();
        for (JsonObject b : boxes().all()) list.add(boxEntity(b));
        String me = store.meId();
        return Json.obj("list", list, "leftTryTimes", me == null ? 0 : Json.integer(wallet(me), "tries", 0));
    }

    /** BagGoodEntity shape of a prize or good. */
    private static JsonObject prizeItem(JsonObject prize) {
        JsonObject o = Json.without(prize, "weight", "sizes");
        if (!o.has("id")) o.add("id", prize.get("itemId"));
        if (!o.has("count")) o.addProperty("count", 1);
        if (!o.has("type")) o.addProperty("type", "goods");
        return o;
    }

    private Object boxDetail(Req req) {
        JsonObject b = boxes().need(req.need("id"));
        JsonArray items = new JsonArray();
        for (JsonObject p : Json.objects(Json.arr(b, "prizes"))) items.add(prizeItem(p));
        String me = store.meId();
        return Json.obj("box", boxEntity(b), "itemList", items, "probList", Json.arr(b, "probList").deepCopy(),
            "leftTryTimes", me == null ? 0 : Json.integer(wallet(me), "tries", 0));
    }

    private Object popup(Req req) {
        String me = Json.str(store.needMe(), "id");
        JsonObject w = wallet(me);
        JsonObject p = store.copy("box", "popup").getAsJsonObject();
        p.addProperty("shouldPopup", !Json.bool(w, "popupShown") && Json.bool(p, "shouldPopup"));
        w.addProperty("popupShown", true);
        return p;
    }

    /** Draws count prizes of the box, weighted, with a random seeded by the record id. */
    private List<JsonObject> draw(JsonObject box, int count, String recordId) {
        List<JsonObject> prizes = Json.objects(Json.arr(box, "prizes"));
        if (prizes.isEmpty()) throw new ApiError(ApiError.CONFLICT, "该盲盒没有奖品");
        int total = 0;
        for (JsonObject p : prizes) total += Json.integer(p, "weight", 1);
        Random random = new Random(recordId.hashCode());
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            int pick = random.nextInt(total);
            for (JsonObject p : prizes) {
                pick -= Json.integer(p, "weight", 1);
                if (pick < 0) {
                    out.add(p);
                    break;
                }
            }
        }
        return out;
    }

    // ---- the bag ----

    private List<JsonObject> bagOf(String user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject i : bagTable().where("userId", user)) if (Json.integer(i, "count", 0) > 0) out.add(i);
        return out;
    }

    /** Puts count of an item in the user's bag (boxes and cards stack; goods, type sku, each get a row). */
    private JsonObject putInBag(String user, JsonObject item, int count) {
        String type = Json.str(item, "type") == null ? "sku" : Json.str(item, "type");
        String itemId = Json.str(item, "itemId") != null ? Json.str(item, "itemId") : Json.str(item, "id");
        if (!type.equals("sku")) {
            for (JsonObject i : bagTable().where("userId", user)) {
                if (itemId.equals(Json.str(i, "itemId")) && type.equals(Json.str(i, "type"))) {
                    i.addProperty("count", Json.integer(i, "count", 0) + count);
                    i.addProperty("isNew", true);
                    return i;
                }
            }
        }
        JsonObject row = Json.without(item, "weight", "sizes", "prizes", "probList", "countList");
        row.addProperty("id", store.newId("bag"));
        row.addProperty("itemId", itemId);
        row.addProperty("userId", user);
        row.addProperty("type", type);
        row.addProperty("count", count);
        row.addProperty("isNew", true);
        row.addProperty("isMain", Json.bool(item, "isMain"));
        bagTable().add(row);
        return row;
    }

    private JsonObject boxAsItem(JsonObject box) {
        return Json.obj("itemId", box.get("id"), "name", box.get("title"), "icon", box.get("icon"), "bigImage", box.get("bigImage"),
            "level", box.get("level"), "price", box.get("price"), "property", "", "type", "box");
    }

    /** Takes count of (type, itemId) out of the user's bag, or answers that there are not enough. */
    private void takeFromBag(String user, String type, String itemId, int count, String missing) {
        for (JsonObject i : bagOf(user)) {
            if (type.equals(Json.str(i, "type")) && itemId.equals(Json.str(i, "itemId"))) {
                int have = Json.integer(i, "count", 0);
                if (have < count) break;
                i.addProperty("count", have - count);
                if (have - count == 0) bagTable().remove(Json.str(i, "id"));
                return;
            }
        }
        throw new ApiError(ApiError.BAD_REQUEST, missing);
    }

    private Object bag(Req req) {
        String me = Json.str(store.needMe(), "id");
        String type = req.str("type");
        List<JsonElement> items = new ArrayList<>();
        List<JsonObject> rows = bagOf(me);
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject row = rows.get(i);
            if (type != null && !type.isEmpty() && !type.equals("all") && !type.equals(Json.str(row, "type"))) continue;
            items.add(Json.without(row, "userId", "recordId", "orderId"));
        }
        Long cursor = req.lng("nextKey");
        JsonObject page = Views.listPage(items, cursor, "list");
        JsonObject info = Json.obj(store.file("box"), "bagInfo");
        if (info != null) for (String k : info.keySet()) page.add(k, info.get(k).deepCopy());
        page.addProperty("coin", Json.integer(wallet(me), "coin", 0));
        page.addProperty("bagEmpty", rows.isEmpty());
        return page;
    }

    private Object setRead(Req req) {
        String me = Json.str(store.needMe(), "id");
        List<String> ids = req.strings("ids");
        String type = req.str("type");
        for (JsonObject row : bagOf(me)) {
            if (!ids.isEmpty() && !ids.contains(Json.str(row, "id"))) continue;
            if (type != null && !type.isEmpty() && !type.equals(Json.str(row, "type"))) continue;
            row.addProperty("isNew", false);
        }
        return "ok";
    }

    // ---- opening ----

    /**
     * Opens count boxes: a free try (isTry) uses one of the user's tries and keeps nothing; else the
     * boxes come out of the bag and the prizes go in. reOpen with preRecordId uses a reopen card to
     * draw that record again, taking its prizes back out of the bag.
     */
    private Object open(Req req) {
        String me = Json.str(store.needMe(), "id");
        JsonObject box = boxes().need(req.need("id", "boxId"));
        int count = Math.max(1, req.integer("count", 1));
        boolean isTry = req.bool("isTry", false);
        boolean reOpen = req.bool("reOpen", false);
        String boxId = Json.str(box, "id");
        if (reOpen) {
            JsonObject previous = records().need(req.need("preRecordId"));
            if (!me.equals(Json.str(previous, "userId"))) throw ApiError.notFound("开盒记录", Json.str(previous, "id"));
            takeFromBag(me, "card", "reopen", 1, "没有重开卡");
            for (String bagId : Json.strings(Json.arr(previous, "bagIds"))) {
                JsonObject row = bagTable().get(bagId);
                if (row != null) bagTable().remove(bagId);
            }
            count = Json.integer(previous, "count", 1);
        } else if (isTry) {
            JsonObject w = wallet(me);
            int tries = Json.integer(w, "tries", 0);
            if (tries <= 0) throw new ApiError(ApiError.BAD_REQUEST, "试玩次数已用完");
            w.addProperty("tries", tries - 1);
        } else {
            takeFromBag(me, "box", boxId, count, "背包里没有这个盲盒，请先购买");
        }
        String recordId = store.newId("rec");
        List<JsonObject> drawn = draw(box, count, recordId);
        JsonArray list = new JsonArray();
        JsonArray bagIds = new JsonArray();
        for (JsonObject prize : drawn) {
            JsonObject shown = prizeItem(prize);
            if (!isTry) {
                JsonObject row = putInBag(me, prize, 1);
                row.addProperty("recordId", recordId);
                bagIds.add(Json.str(row, "id"));
                shown.addProperty("id", Json.str(row, "id"));
            }
            list.add(shown);
        }
        records().add(Json.obj("id", recordId, "userId", me, "boxId", boxId, "count", count, "isTry", isTry,
            "prizes", list.deepCopy(), "bagIds", bagIds, "createdAt", store.now()));
        JsonObject first = drawn.get(0);
        boolean hasReopen = hasCard(me, "reopen");
        boolean hasMulti = hasCard(me, "multi");
        boolean hasSize = hasCard(me, "size");
        return Json.obj("recordId", recordId, "boxId", boxId, "list", list, "sizeStr", first.get("property"),
            "shareTitle", "我在" + Json.str(box, "title") + "开出了" + Json.str(first, "name"), "shareImage", first.get("bigImage"),
            "shareToMini", false, "newPlayerReward", null, "showReopenBtn", !isTry && hasReopen,
            "showMultiCard", !isTry && hasMulti, "showSizeCard", !isTry && hasSize && Json.arr(first, "sizes").size() > 0,
            "hasMultiCard", hasMulti, "canUseSizeCard", hasSize && Json.arr(first, "sizes").size() > 0,
            "imgUrl", box.get("bigImage"), "cost", isTry ? 0 : count, "level", first.get("level"), "name", first.get("name"));
    }

    private boolean hasCard(String user, String card) {
        for (JsonObject row : bagOf(user)) if ("card".equals(Json.str(row, "type")) && card.equals(Json.str(row, "itemId"))) return true;
        return false;
    }

    private JsonObject ownRecord(Req req) {
        String me = Json.str(store.needMe(), "id");
        JsonObject rec = records().need(req.need("recordId"));
        if (!me.equals(Json.str(rec, "userId")) || Json.bool(rec, "isTry")) throw ApiError.notFound("开盒记录", Json.str(rec, "id"));
        return rec;
    }

    private JsonObject candidates(JsonObject rec, List<JsonObject> options, String kind) {
        JsonArray list = new JsonArray();
        int n = 0;
        for (JsonObject o : options) {
            JsonObject c = Json.obj("id", Json.str(rec, "id") + "-" + (n++), "recordId", rec.get("id"), "name", o.get("name"),
                "icon", o.get("icon"), "level", o.get("level"), "sizeStr", o.get("property"), "count", 1, "type", kind,
                "isMain", Json.bool(o, "isMain"), "isSelected", false, "itemId", o.get("itemId"));
            list.add(c);
        }
        rec.add("candidates", list.deepCopy());
        return Json.obj("list", list, "timeLimit", store.now() + 10 * 60_000L);
    }

    /** Multi card: three candidate prizes of the same box; multi_select keeps one of them. */
    private Object useMultiCard(Req req) {
        JsonObject rec = ownRecord(req);
        String me = Json.str(rec, "userId");
        takeFromBag(me, "card", "multi", 1, "没有多选卡");
        return candidates(rec, draw(boxes().need(Json.str(rec, "boxId")), 3, Json.str(rec, "id") + "-multi"), "multi");
    }

    /** Size card: the record's first prize in each of its sizes; size_select keeps one. */
    private Object useSizeCard(Req req) {
        JsonObject rec = ownRecord(req);
        String me = Json.str(rec, "userId");
        JsonObject prize = Json.objects(Json.arr(rec, "prizes")).get(0);
        JsonObject source = null;
        for (JsonObject p : Json.objects(Json.arr(boxes().need(Json.str(rec, "boxId")), "prizes"))) {
            if (Json.str(p, "itemId").equals(Json.str(prize, "itemId"))) source = p;
        }
        List<String> sizes = source == null ? new ArrayList<>() : Json.strings(Json.arr(source, "sizes"));
        if (sizes.isEmpty()) throw new ApiError(ApiError.BAD_REQUEST, "该奖品没有尺码可选");
        takeFromBag(me, "card", "size", 1, "没有尺码卡");
        List<JsonObject> options = new ArrayList<>();
        for (String s : sizes) {
            JsonObject o = source.deepCopy();
            o.addProperty("property", s);
            options.add(o);
        }
        return candidates(rec, options, "size");
    }

    /** Keeps the chosen candidate in place of the record's first prize in the bag. */
    private Object selectCandidate(Req req) {
        JsonObject rec = ownRecord(req);
        String chosen = req.need("id", "itemId", "candidateId");
        JsonObject pick = null;
        for (JsonObject c : Json.objects(Json.arr(rec, "candidates"))) if (chosen.equals(Json.str(c, "id"))) pick = c;
        if (pick == null) throw ApiError.notFound("候选奖品", chosen);
        JsonArray bagIds = Json.arr(rec, "bagIds");
        if (bagIds.size() > 0) {
            JsonObject row = bagTable().get(bagIds.get(0).getAsString());
            if (row != null) {
                for (String f : new String[] {"name", "icon", "level", "itemId"}) if (pick.has(f)) row.add(f, pick.get(f).deepCopy());
                if (pick.has("sizeStr")) row.add("property", pick.get("sizeStr").deepCopy());
            }
        }
        rec.remove("candidates");
        return Json.obj("recordId", rec.get("id"));
    }

    // ---- coupons ----

    private List<JsonObject> couponsFor(String user, String boxId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : bagOf(user)) {
            if (!"coupon".equals(Json.str(row, "type"))) continue;
            String only = Json.str(row, "boxId");
            if (only == null || only.equals(boxId)) out.add(row);
        }
        return out;
    }

    private Object coupons(Req req) {
        String me = Json.str(store.needMe(), "id");
        String boxId = Json.str(boxes().need(req.need("boxId")), "id");
        JsonArray list = new JsonArray();
        int pos = 0;
        for (JsonObject c : couponsFor(me, boxId)) {
            list.add(Json.obj("itemId", c.get("id"), "name", c.get("name"), "discountInfo", c.get("discountInfo"),
                "discountInfoPrefix", c.get("discountInfoPrefix"), "limitInfo", c.get("limitInfo"),
                "expireDetail", c.get("expireDetail"), "count", c.get("count"), "pos", pos, "sameTypePos", pos, "isSelected", false));
            pos++;
        }
        return Json.obj("list", list);
    }

    /** The price of count boxes (the count's listed price, else count times the price) less a coupon. */
    private double boxPrice(JsonObject box, int count) {
        for (JsonObject c : Json.objects(Json.arr(box, "countList"))) {
            if (Json.integer(c, "count", 0) == count) return Json.dbl(c, "price", 0);
        }
        return Json.dbl(box, "price", 0) * count;
    }

    private Object discount(Req req) {
        String me = Json.str(store.needMe(), "id");
        JsonObject box = boxes().need(req.need("boxId"));
        int count = Math.max(1, req.integer("count", 1));
        double price = boxPrice(box, count);
        String couponId = req.str("couponId");
        String info = null;
        if (couponId != null && !couponId.isEmpty()) {
            JsonObject coupon = bagTable().need(couponId);
            if (!me.equals(Json.str(coupon, "userId")) || !"coupon".equals(Json.str(coupon, "type"))) throw ApiError.notFound("优惠券", couponId);
            price = Math.max(0, price - Json.dbl(coupon, "amount", 0));
            info = Json.str(coupon, "discountInfo");
        }
        return Json.obj("price", String.format(Locale.ROOT, "%.2f", price), "discountInfo", info);
    }

    // ---- home, goods, search ----

    private JsonObject goodsItem(JsonObject s) {
        return Json.obj("type", s.has("type") ? s.get("type") : Json.el("goods"), "skuId", s.get("id"), "goodsName", s.get("goodsName"),
            "imageUrl", Json.arr(s, "images").size() > 0 ? Json.str(Json.arr(s, "images").get(0).getAsJsonObject(), "url") : null,
            "price", Json.str(s, "price"), "sales", Json.str(s, "sales"), "piece", Json.str(s, "piece"), "coin", Json.integer(s, "coin", 0),
            "labelType", s.get("labelType"));
    }

    private List<JsonElement> goodsOfTab(String tab) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject s : skus().all()) {
            if (Json.bool(s, "hideInApp")) continue;
            if (tab == null || tab.isEmpty() || tab.equals(Json.str(s, "tabId"))
                || Json.strings(Json.arr(s, "tabId")).contains(tab)) out.add(goodsItem(s));
        }
        return out;
    }

    /** BoxHomeResultTabEntity (title, tabs, icons) and BoxTabHomeInfoEntity (first page of the tab's goods). */
    private Object homeInfo(Req req) {
        JsonObject home = store.copy("box", "home").getAsJsonObject();
        String tab = req.str("tabId");
        JsonArray tabs = Json.arr(store.file("box"), "tabs");
        if (tab == null || tab.isEmpty()) tab = tabs.size() > 0 ? Json.str(tabs.get(0).getAsJsonObject(), "key") : null;
        Json.Page p = Json.page(goodsOfTab(tab), null);
        home.add("tabList", tabs.deepCopy());
        home.addProperty("currentTab", tab);
        home.add("list", p.items);
        home.add("nextKey", Json.el(p.next == null ? null : 2L));
        home.addProperty("pageNum", 1);
        String me = store.meId();
        home.addProperty("shopcartCount", me == null ? 0 : cartCount(me));
        return home;
    }

    /** A page of a tab's goods; pageNum counts from 1 and nextKey is the next page's number. */
    private Object tabSkus(Req req) {
        int page = Math.max(1, req.integer("pageNum", 1));
        Json.Page p = Json.page(goodsOfTab(req.str("tabId")), (long) (page - 1) * Json.PAGE_SIZE);
        return Json.obj("list", p.items, "nextKey", p.next == null ? null : (long) page + 1, "pageNum", page,
            "iconList", Json.arr(Json.obj(store.file("box"), "home"), "iconList").deepCopy());
    }

    private Object hotWords(Req req) {
        JsonArray list = new JsonArray();
        for (String w : Json.strings(Json.arr(store.file("box"), "hotWords"))) list.add(Json.obj("word", w));
        return Json.obj("list", list);
    }

    /** BoxSearchResultEntity: goods by name, sorted by price when asked, with pageNum the page shown. */
    private Object search(Req req) {
        String keyword = req.str("keyword");
        String sort = req.str("sort", "sortType");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject s : skus().all()) {
            if (Json.bool(s, "hideInApp")) continue;
            if (keyword != null && !keyword.isEmpty() && !FindHandler.contains(s, keyword, "goodsName", "desc")) continue;
            found.add(s);
        }
        if ("priceAsc".equals(sort)) found.sort((a, b) -> Double.compare(Json.dbl(a, "price", 0), Json.dbl(b, "price", 0)));
        if ("priceDesc".equals(sort)) found.sort((a, b) -> Double.compare(Json.dbl(b, "price", 0), Json.dbl(a, "price", 0)));
        List<JsonElement> items = new ArrayList<>();
        for (JsonObject s : found) items.add(goodsItem(s));
        int page = Math.max(1, req.integer("pageNum", 1));
        Json.Page p = Json.page(items, (long) (page - 1) * Json.PAGE_SIZE);
        return Json.obj("list", p.items, "pageNum", String.valueOf(page), "attributes", store.copy("box", "searchAttributes"),
            "tab", store.copy("box", "searchTab"));
    }

    /** BoxGoodsDetailsResultEntity of a sku, with its spu's attribute options and the user's wallet. */
    private JsonObject skuDetail(JsonObject s) {
        String me = store.meId();
        JsonObject w = me == null ? Json.obj("coin", 0, "piece", 0) : wallet(me);
        JsonArray attributes = new JsonArray();
        String spuId = Json.str(s, "spuId");
        List<JsonObject> siblings = spuId == null ? List.of(s) : skus().where("spuId", spuId);
        JsonObject mine = Json.obj(s, "attrs") == null ? new JsonObject() : Json.obj(s, "attrs");
        for (String key : mine.keySet()) {
            JsonArray options = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonObject sib : siblings) {
                String v = Json.str(Json.obj(sib, "attrs"), key);
                if (v == null || seen.contains(v)) continue;
                seen.add(v);
                options.add(Json.obj("value", v, "selected", v.equals(Json.str(mine, key)), "available", Json.integer(sib, "stock", 0) > 0));
            }
            attributes.add(Json.obj("key", key, "title", key, "options", options));
        }
        JsonObject sku = Json.without(s, "brandInfo", "tip", "properties", "iconList", "attrs", "tabId", "link", "hideInApp");
        return Json.obj("sku", sku, "brandInfo", s.get("brandInfo"), "tip", s.get("tip"), "attributes", attributes,
            "properties", Json.arr(s, "properties").deepCopy(), "iconList", Json.arr(s, "iconList").deepCopy(),
            "myCoinCount", String.valueOf(Json.integer(w, "coin", 0)), "myPieceCount", String.valueOf(Json.integer(w, "piece", 0)),
            "myCoinCountInt", Json.integer(w, "coin", 0), "myPieceCountInt", Json.integer(w, "piece", 0),
            "hideInApp", Json.bool(s, "hideInApp"), "link", s.get("link"));
    }

    /** The sku of the same spu whose attributes are the ones chosen. */
    private Object findSku(Req req) {
        String spuId = req.str("spuId");
        if (spuId == null) spuId = Json.str(sku(req.need("skuId")), "spuId");
        JsonObject chosen = req.obj("attributes");
        JsonArray asList = req.arr("attributes");
        if (chosen == null && asList != null) {
            chosen = new JsonObject();
            for (JsonObject a : Json.objects(asList)) chosen.add(Json.str(a, "key"), a.get("value"));
        }
        if (chosen == null) throw ApiError.missing("attributes");
        for (JsonObject s : skus().where("spuId", spuId)) {
            JsonObject attrs = Json.obj(s, "attrs");
            boolean all = attrs != null;
            for (String k : chosen.keySet()) all &= attrs != null && chosen.get(k).getAsString().equals(Json.str(attrs, k));
            if (all) return skuDetail(s);
        }
        throw ApiError.notFound("商品规格", chosen.toString());
    }

    // ---- orders ----

    /**
     * type coin or piece: pays from the wallet at once and puts the goods (skuId) or boxes (boxId)
     * in the bag. Any other type (cash): an unpaid order for pre_pay.
     */
    private Object createOrder(Req req) {
        String me = Json.str(store.needMe(), "id");
        String type = req.need("type", "payType");
        int count = Math.max(1, req.integer("count", 1));
        String boxId = req.str("boxId");
        JsonObject item;
        double cash;
        int coin;
        int piece;
        if (boxId != null && !boxId.isEmpty()) {
            JsonObject box = boxes().need(boxId);
            if (Json.bool(box, "sellout")) throw new ApiError(ApiError.CONFLICT, "已售罄");
            item = boxAsItem(box);
            cash = boxPrice(box, count);
            coin = Json.integer(box, "coin", 0) * count;
            piece = 0;
        } else {
            JsonObject s = sku(req.need("skuId"));
            int stock = Json.integer(s, "stock", 0);
            if (stock < count) throw new ApiError(ApiError.CONFLICT, "库存不足");
            // the spec in words, e.g. 款式:单盒 (several joined by a space)
            List<String> spec = new ArrayList<>();
            if (s.has("attrs")) for (String k : Json.obj(s, "attrs").keySet()) spec.add(k + ":" + Json.str(Json.obj(s, "attrs"), k));
            item = Json.obj("itemId", s.get("id"), "name", s.get("goodsName"), "icon", goodsItem(s).get("imageUrl"),
                "price", Json.str(s, "price"), "property", String.join(" ", spec),
                "type", "sku", "level", s.get("level"));
            cash = Json.dbl(s, "price", 0) * count;
            coin = Json.integer(s, "coin", 0) * count;
            piece = Json.integer(s, "piece", 0) * count;
        }
        String orderId = store.newId("o");
        JsonObject order = Json.obj("id", orderId, "userId", me, "type", type, "count", count, "item", item,
            "amount", String.format(Locale.ROOT, "%.2f", cash), "paid", false, "createdAt", store.now());
        if (type.equals("coin") || type.equals("piece")) {
            int cost = type.equals("coin") ? coin : piece;
            if (cost <= 0) throw new ApiError(ApiError.BAD_REQUEST, type.equals("coin") ? "该商品不能用潮币兑换" : "该商品不能用碎片合成");
            spend(me, type, cost, "兑换 " + Json.str(item, "name"));
            if ("sku".equals(Json.str(item, "type"))) {
                JsonObject s = sku(Json.str(item, "itemId"));
                s.addProperty("stock", Json.integer(s, "stock", 0) - count);
            }
            for (int i = 0; i < ("sku".equals(Json.str(item, "type")) ? count : 1); i++) {
                putInBag(me, item, "sku".equals(Json.str(item, "type")) ? 1 : count);
            }
            order.addProperty("paid", true);
        }
        orders().add(order);
        return Json.obj("orderId", orderId);
    }

    private JsonObject ownOrder(Req req) {
        String me = Json.str(store.needMe(), "id");
        JsonObject o = orders().need(req.need("orderId", "id"));
        if (!me.equals(Json.str(o, "userId"))) throw ApiError.notFound("订单", Json.str(o, "id"));
        return o;
    }

    /** The parameters the payment SDK is started with; the payment stand-ins answer unpaid. */
    private Object prePay(Req req) {
        JsonObject o = ownOrder(req);
        if (Json.bool(o, "paid")) throw new ApiError(ApiError.CONFLICT, "订单已支付");
        if (Json.bool(o, "cancelled")) throw new ApiError(ApiError.CONFLICT, "订单已取消");
        String params = Json.obj("orderId", o.get("id"), "amount", o.get("amount"), "payType", req.str("payType"),
            "nonce", store.newId("n")).toString();
        return Json.obj("prepayParams", params);
    }

    private Object fakePay(Req req) {
        JsonObject o = ownOrder(req);
        if (Json.bool(o, "paid")) return "paid";
        throw new ApiError(402, "订单未支付");
    }

    private Object cancelOrder(Req req) {
        JsonObject o = ownOrder(req);
        if (Json.bool(o, "paid")) throw new ApiError(ApiError.CONFLICT, "订单已支付，不能取消");
        o.addProperty("cancelled", true);
        return "ok";
    }

    /** An exchange code from the data file puts its boxes or items in the bag; each user uses a code once. */
    private Object useCode(Req req) {
        String me = Json.str(store.needMe(), "id");
        String code = req.need("code");
        JsonObject c = Json.obj(Json.obj(store.file("box"), "exchangeCodes"), code);
        if (c == null) throw new ApiError(ApiError.NOT_FOUND, "兑换码无效");
        JsonArray usedBy = Json.arr(c, "usedBy");
        if (!c.has("usedBy")) c.add("usedBy", usedBy);
        if (Json.strings(usedBy).contains(me)) throw new ApiError(ApiError.CONFLICT, "兑换码已使用");
        String boxId = Json.str(c, "boxId");
        int count = Json.integer(c, "count", 1);
        if (boxId != null) putInBag(me, boxAsItem(boxes().need(boxId)), count);
        JsonObject item = Json.obj(c, "item");
        if (item != null) putInBag(me, item, count);
        usedBy.add(me);
        return "ok";
    }

    // ---- shipping and cart ----

    /** Ships bag goods to one of the user's addresses: they leave the bag for the shipping list. */
    private Object ship(Req req) {
        String me = Json.str(store.needMe(), "id");
        String addressId = req.need("addressId");
        JsonObject address = store.table("accounts", "addresses", "地址").need(addressId);
        if (!me.equals(Json.str(address, "userId"))) throw ApiError.notFound("地址", addressId);
        List<String> ids = req.strings("ids");
        if (ids.isEmpty()) ids = req.strings("itemIds");
        if (ids.isEmpty()) ids = req.strings("bagIds");
        if (ids.isEmpty()) throw ApiError.missing("ids");
        List<JsonObject> rows = new ArrayList<>();
        for (String id : ids) {
            JsonObject row = bagTable().need(id);
            if (!me.equals(Json.str(row, "userId")) || !"sku".equals(Json.str(row, "type"))) throw ApiError.notFound("背包物品", id);
            rows.add(row);
        }
        for (JsonObject row : rows) {
            bagTable().remove(Json.str(row, "id"));
            store.table("box", "shipments", "发货").add(Json.obj("id", store.newId("ship"), "userId", me, "icon", row.get("icon"),
                "name", row.get("name"), "property", row.get("property"), "count", row.get("count"), "addressId", addressId,
                "date", date(store.now()), "stateName", "待发货"));
        }
        return "ok";
    }

    private Object shipments(Req req) {
        String me = Json.str(store.needMe(), "id");
        List<JsonObject> rows = store.table("box", "shipments", "发货").where("userId", me);
        List<JsonElement> items = new ArrayList<>();
        for (int i = rows.size() - 1; i >= 0; i--) items.add(Json.without(rows.get(i), "userId", "addressId"));
        Long cursor = req.lng("nextKey");
        return Views.listPage(items, cursor, "list");
    }

    private int cartCount(String user) {
        int n = 0;
        for (JsonObject c : store.table("box", "cart", "购物车").where("userId", user)) n += Json.integer(c, "count", 0);
        return n;
    }

    private Object addToCart(Req req) {
        String me = Json.str(store.needMe(), "id");
        JsonObject s = sku(req.need("skuId", "id"));
        int count = Math.max(1, req.integer("count", 1));
        Table cart = store.table("box", "cart", "购物车");
        JsonObject line = null;
        for (JsonObject c : cart.where("userId", me)) if (Json.str(s, "id").equals(Json.str(c, "skuId"))) line = c;
        if (line == null) {
            line = Json.obj("id", store.newId("cart"), "userId", me, "skuId", s.get("id"), "count", 0);
            cart.add(line);
        }
        line.addProperty("count", Json.integer(line, "count", 0) + count);
        return Json.obj("bagCount", bagOf(me).size(), "shopcartCount", cartCount(me));
    }
}
