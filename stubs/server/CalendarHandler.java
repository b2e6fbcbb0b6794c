// Stand-in for the app's REST server (/xserver/...): the release calendar and prices. Sneakers,
// their raffles by region, regions, price lists and texts come from data/calendar.json. What the
// app writes reads back: a joined raffle is in the raffle's joined flag and count and in the
// user's lottery records; a reminder set on a raffle or release shows as its reminded/subscribed
// flag and notify time wherever the product is listed, until cancelled; a subscribed region is
// in the subscribed-region lists; product comments, likes on them and likes/dislikes of a product
// are read back in the product's pages and counts (a tide good's comments too, in the same calls).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CalendarHandler {

    static final String JOIN_RAFFLE = "joinRaffle";
    static final String REMIND = "remindProduct";
    static final String SUBSCRIBE_REGION = "subscribeRegion";

    private final Store store;
    private final Views views;

    CalendarHandler(Store store, Views views) {
        this.store = store;
        this.views = views;
    }

    void register(Router r) {
        r.get("/xserver/calendar/raffle/detail", this::raffleDetail);
        r.post("/xserver/calendar/raffle/join", this::joinRaffle);
        r.get("/xserver/calendar/raffle/join/record/page", this::lotteryRecords);
        r.post("/xserver/calendar/raffle/join/record/delete", this::deleteRecord);
        r.post("/xserver/calendar/raffle/join/record/update", this::updateRecord);
        r.get("/xserver/calendar/raffle/list/region", this::regionRaffles);
        r.post("/xserver/calendar/raffle/remind", req -> remind(req, true));
        r.post("/xserver/calendar/raffle/remind/cancel", req -> remind(req, false));
        r.get("/xserver/calendar/raffle/remind/config", this::remindConfig);
        r.post("/xserver/calendar/raffle/remind/config/update", this::updateRemindConfig);
        r.get("/xserver/calendar/raffle/sms/template", this::smsTemplate);
        r.get("/xserver/calendar/raffle/sms/list", this::smsList);
        r.post("/xserver/calendar/raffle/sms_history", this::saveSmsHistory);
        r.post("/xserver/calendar/region/subscribe", this::subscribeRegion);
        r.get("/xserver/calendar/region/group", this::regionGroups);
        r.get("/xserver/calendar/subscribe/region/get", this::regions);
        r.get("/xserver/calendar/product/detail", this::productComments);
        r.get("/xserver/calendar/product/priceList", this::priceList);
        r.post("/xserver/calendar/product/favor", this::favorProduct);
        r.get("/xserver/calendar/product/comment/page", this::commentPage);
        r.get("/xserver/calendar/product/comment/detail",
            req -> CircleHandler.commentWithReplies(views, req.need("id"), req.lng("nextKey")));
        r.post("/xserver/calendar/product/comment/update", this::updateComment);
        r.post("/xserver/calendar/comment/favor", req -> CircleHandler.favorComment(store, views, req));
        r.post("/xserver/calendar/report/comment/do", this::reportComment);
        r.get("/xserver/calendar/deal/search/page", this::dealSearch);
        r.get("/xserver/calendar/text", this::text);
    }

    private Table regionTable() {
        return store.table("calendar", "regions", "地区");
    }

    // ---- raffles ----

    /** A raffle with the product it belongs to. */
    private static final class Raffle {
        final JsonObject product;
        final JsonObject raffle;

        Raffle(JsonObject product, JsonObject raffle) {
            this.product = product;
            this.raffle = raffle;
        }
    }

    private Raffle raffle(String id) {
        for (JsonObject p : views.products().all()) {
            for (JsonObject r : Json.objects(Json.arr(p, "raffles"))) {
                if (id.equals(Json.str(r, "id"))) return new Raffle(p, r);
            }
        }
        throw ApiError.notFound("发售", id);
    }

    /** HomeRaffle: one raffle with its shop brand and the signed-in user's join and reminder. */
    JsonObject raffleView(JsonObject r) {
        String id = Json.str(r, "id");
        String me = store.meId();
        JsonObject o = Json.without(r, "brandId", "regionId", "smsTemplate");
        o.addProperty("objectId", id);
        String brandId = Json.str(r, "brandId");
        if (brandId != null) o.add("brand", views.brand(brandId));
        o.addProperty("joinedCount", store.marks.count(JOIN_RAFFLE, id) + Json.integer(r, "baseJoinedCount", 0));
        o.addProperty("joined", store.marks.has(JOIN_RAFFLE, me, id));
        JsonObject reminder = reminder(me, id);
        if (reminder != null) o.addProperty("notifyDate", Json.lng(reminder, "notifyDate", 0) / 1000); // seconds, as HomeRaffle reads it
        o.addProperty("hasFinished", Json.lng(r, "endDate", Long.MAX_VALUE) < store.now());
        return o;
    }

    private Object raffleDetail(Req req) {
        JsonObject p = views.products().need(req.need("productId"));
        Map<String, JsonArray> byRegion = new LinkedHashMap<>();
        for (JsonObject r : Json.objects(Json.arr(p, "raffles"))) {
            byRegion.computeIfAbsent(Json.str(r, "regionId"), k -> new JsonArray()).add(raffleView(r));
        }
        JsonArray groups = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byRegion.entrySet()) {
            JsonObject region = regionTable().get(e.getKey());
            groups.add(Json.obj("region", Json.obj("objectId", e.getKey(), "name", region == null ? null : region.get("name")),
                "raffles", e.getValue()));
        }
        return Json.obj("product", views.product(p), "raffles", groups, "showPriceFab", p.has("priceList"),
            "banner", store.copy("calendar", "detailBanner"));
    }

    private Object joinRaffle(Req req) {
        JsonObject me = store.needMe();
        Raffle found = raffle(req.need("raffleId", "id"));
        String id = Json.str(found.raffle, "id");
        Boolean joined = req.bool("joined", "join");
        boolean on = joined == null || joined;
        store.marks.set(JOIN_RAFFLE, Json.str(me, "id"), id, on);
        Table records = records();
        if (on) {
            boolean has = false;
            for (JsonObject rec : records.where("raffleId", id)) has |= Json.str(me, "id").equals(Json.str(rec, "userId"));
            if (!has) {
                records.add(Json.obj("id", store.newId("lr"), "userId", me.get("id"), "raffleId", id,
                    "productId", found.product.get("id"), "name", found.product.get("name"),
                    "imageUrl", found.product.get("imageUrl"), "shop", shopName(found.raffle),
                    "date", found.raffle.has("releaseDate") ? found.raffle.get("releaseDate") : found.product.get("releaseDate"),
                    "state", "pending", "createdAt", store.now()));
            }
        } else {
            for (JsonObject rec : records.where("raffleId", id)) {
                if (Json.str(me, "id").equals(Json.str(rec, "userId"))) records.remove(Json.str(rec, "id"));
            }
        }
        return "ok";
    }

    private String shopName(JsonObject raffle) {
        JsonObject b = views.brand(Json.str(raffle, "brandId"));
        return b == null ? null : Json.str(b, "name");
    }

    private Table records() {
        return store.table("calendar", "lotteryRecords", "抽签记录");
    }

    /** The user's lottery records from date on (newest first), of one state when asked. */
    private Object lotteryRecords(Req req) {
        String me = Json.str(store.needMe(), "id");
        long from = req.lng("date", 0);
        String state = req.str("state");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject rec : records().where("userId", me)) {
            if (Json.lng(rec, "date", 0) < from) continue;
            if (state != null && !state.isEmpty() && !state.equals(Json.str(rec, "state"))) continue;
            mine.add(rec);
        }
        mine.sort(Comparator.comparingLong((JsonObject o) -> Json.lng(o, "createdAt", 0)).reversed());
        List<JsonElement> items = new ArrayList<>();
        for (JsonObject rec : mine) items.add(Json.without(rec, "userId"));
        return Views.listPage(items, req.lng("nextKey"), "list");
    }

    private JsonObject ownRecord(Req req) {
        String me = Json.str(store.needMe(), "id");
        JsonObject rec = records().need(req.need("id", "recordId"));
        if (!me.equals(Json.str(rec, "userId"))) throw ApiError.notFound("抽签记录", Json.str(rec, "id"));
        return rec;
    }

    private Object deleteRecord(Req req) {
        JsonObject rec = ownRecord(req);
        records().remove(Json.str(rec, "id"));
        return "ok";
    }

    private Object updateRecord(Req req) {
        JsonObject rec = ownRecord(req);
        for (String f : new String[] {"state", "orderNumber", "note", "name"}) {
            String v = req.str(f);
            if (v != null) rec.addProperty(f, v);
        }
        return Json.obj("id", rec.get("id"));
    }

    /** HomeRegionRaffleBean list: the products with raffles in the region, each with those raffles. */
    private Object regionRaffles(Req req) {
        String regionId = Json.str(regionTable().need(req.need("regionId")), "id");
        JsonArray out = new JsonArray();
        for (JsonObject p : views.products().all()) {
            JsonArray raffles = new JsonArray();
            for (JsonObject r : Json.objects(Json.arr(p, "raffles"))) {
                if (regionId.equals(Json.str(r, "regionId"))) raffles.add(raffleView(r));
            }
            if (raffles.size() > 0) out.add(Json.obj("header", views.product(p), "data", raffles));
        }
        return out;
    }

    // ---- reminders ----

    private Table reminders() {
        return store.table("calendar", "reminders", "提醒");
    }

    /** The user's reminder on a raffle or product id, or null. */
    JsonObject reminder(String user, String targetId) {
        if (user == null) return null;
        for (JsonObject r : reminders().where("targetId", targetId)) {
            if (user.equals(Json.str(r, "userId"))) return r;
        }
        return null;
    }

    /**
     * Sets (or cancels) a reminder on a raffle (raffleId) or a release (productId / id). The
     * product's reminded/subscribed flags follow it, and a raffle's notifyDate is the reminder's time.
     */
    private Object remind(Req req, boolean on) {
        String me = Json.str(store.needMe(), "id");
        String raffleId = req.str("raffleId");
        String targetId;
        String productId;
        if (raffleId != null) {
            Raffle found = raffle(raffleId);
            targetId = raffleId;
            productId = Json.str(found.product, "id");
        } else {
            String id = req.need("productId", "id");
            JsonObject p = views.products().get(id);
            if (p == null) {
                Raffle found = raffle(id);
                targetId = id;
                productId = Json.str(found.product, "id");
            } else {
                targetId = id;
                productId = id;
            }
        }
        JsonObject existing = reminder(me, targetId);
        if (on) {
            long notify = req.lng("notifyDate", -1);
            if (notify < 0) notify = req.lng("remindTime", -1);
            if (notify < 0) notify = req.lng("time", -1);
            if (notify < 0) notify = defaultNotifyDate(productId, targetId, me);
            if (existing == null) {
                existing = Json.obj("id", store.newId("rm"), "userId", me, "targetId", targetId, "productId", productId);
                reminders().add(existing);
            }
            existing.addProperty("notifyDate", notify);
            store.marks.set(REMIND, me, productId, true);
        } else {
            if (existing == null) throw ApiError.notFound("提醒", targetId);
            reminders().remove(Json.str(existing, "id"));
            boolean more = false;
            for (JsonObject r : reminders().where("productId", productId)) more |= me.equals(Json.str(r, "userId"));
            if (!more) store.marks.set(REMIND, me, productId, false);
        }
        return "ok";
    }

    /** The release (or raffle) time less the user's chosen lead time. */
    private long defaultNotifyDate(String productId, String targetId, String me) {
        JsonObject p = views.products().need(productId);
        long at = Json.lng(p, "releaseDate", store.now());
        for (JsonObject r : Json.objects(Json.arr(p, "raffles"))) {
            if (targetId.equals(Json.str(r, "id"))) at = Json.lng(r, "releaseDate", at);
        }
        return at - leadTime(me);
    }

    private long leadTime(String me) {
        JsonObject chosen = Json.obj(store.live("calendar", "remindChoices"), me);
        if (chosen != null) return Json.lng(chosen, "time", 0);
        JsonArray times = Json.arr(Json.obj(store.file("calendar"), "remindConfig"), "times");
        return times.size() > 0 ? Json.lng(times.get(0).getAsJsonObject(), "time", 0) : 0;
    }

    private Object remindConfig(Req req) {
        JsonObject cfg = store.copy("calendar", "remindConfig").getAsJsonObject();
        String me = store.meId();
        long lead = leadTime(me);
        for (JsonObject t : Json.objects(Json.arr(cfg, "times"))) t.addProperty("selected", Json.lng(t, "time", -1) == lead);
        return cfg;
    }

    private Object updateRemindConfig(Req req) {
        String me = Json.str(store.needMe(), "id");
        long time = req.lng("time") != null ? req.lng("time") : req.lng("remindTime") != null ? req.lng("remindTime") : -1;
        if (time < 0) throw ApiError.missing("time");
        boolean known = false;
        for (JsonObject t : Json.objects(Json.arr(Json.obj(store.file("calendar"), "remindConfig"), "times"))) {
            known |= Json.lng(t, "time", -1) == time;
        }
        if (!known) throw ApiError.notFound("提醒时间", String.valueOf(time));
        store.live("calendar", "remindChoices").add(me, Json.obj("time", time));
        return "ok";
    }

    // ---- SMS raffles ----

    private Object smsTemplate(Req req) {
        Raffle found = raffle(req.need("raffleId"));
        String template = Json.str(found.raffle, "smsTemplate");
        if (template == null) throw ApiError.notFound("短信模板", Json.str(found.raffle, "id"));
        return Json.obj("template", template);
    }

    /** Without id: the products that take SMS registration; with a raffle id: what was sent for it. */
    private Object smsList(Req req) {
        String id = req.str("id");
        if (id == null) {
            JsonArray products = new JsonArray();
            for (JsonObject p : views.products().all()) {
                for (JsonObject r : Json.objects(Json.arr(p, "raffles"))) {
                    if (Json.str(r, "smsTemplate") != null) {
                        products.add(Json.obj("id", r.get("id"), "name", p.get("name"), "productId", p.get("id")));
                    }
                }
            }
            return Json.obj("products", products, "whitelist", store.copy("calendar", "smsWhitelist"));
        }
        Raffle found = raffle(id);
        List<JsonElement> sent = new ArrayList<>();
        for (JsonObject h : smsHistory().where("raffleId", id)) {
            if (h.get("userId").getAsString().equals(store.meId())) sent.add(Json.without(h, "userId"));
        }
        Json.Page p = Json.page(sent, req.lng("nextKey"));
        JsonArray sections = new JsonArray();
        sections.add(Json.obj("header", found.product.get("name"), "comments", new JsonArray(), "nextKey", p.next));
        return Json.obj("sections", sections, "list", p.items, "nextKey", p.next);
    }

    private Table smsHistory() {
        return store.table("calendar", "smsHistory", "短信记录");
    }

    private Object saveSmsHistory(Req req) {
        JsonObject me = store.needMe();
        Raffle found = raffle(req.need("raffleId", "id"));
        smsHistory().add(Json.obj("id", store.newId("sms"), "userId", me.get("id"), "raffleId", found.raffle.get("id"),
            "content", req.str("content", "text"), "mobile", req.str("mobile", "phone"), "createdAt", store.now()));
        return "ok";
    }

    // ---- regions ----

    private Object subscribeRegion(Req req) {
        String me = Json.str(store.needMe(), "id");
        JsonObject region = regionTable().need(req.need("regionId", "id"));
        Boolean on = req.bool("isSubscribed", "subscribe");
        if (on == null) throw ApiError.missing("isSubscribed");
        store.marks.set(SUBSCRIBE_REGION, me, Json.str(region, "id"), on);
        return "ok";
    }

    /** MonitorOfflineEntity list: regions of a type (all when empty), grouped by their group title. */
    private Object regionGroups(Req req) {
        String type = req.str("type");
        String me = store.meId();
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject r : regionTable().all()) {
            // type is a region type (online, offline) or the zone of the raffle zone picker (cn_region, other_region)
            if (type != null && !type.isEmpty() && !type.equals(Json.str(r, "type")) && !type.equals(Json.str(r, "zone"))) continue;
            String group = Json.str(r, "group") == null ? "其他" : Json.str(r, "group");
            groups.computeIfAbsent(group, k -> new JsonArray()).add(Json.obj("objectId", r.get("id"), "name", r.get("name"),
                "subscribed", store.marks.has(SUBSCRIBE_REGION, me, Json.str(r, "id")), "sectionName", group));
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> e : groups.entrySet()) {
            out.add(Json.obj("title", e.getKey(), "type", type, "data", e.getValue()));
        }
        return out;
    }

    /**
     * Without a location or filter: the regions the user subscribed (MonitorCenterRegions). With
     * them: every region of the filtered types (RegionsBean), subscribed ones selected. Each item
     * carries both shapes' fields.
     */
    private Object regions(Req req) {
        String me = store.meId();
        boolean all = req.str("latitude") != null || req.str("longitude") != null || req.str("filter") != null;
        List<String> types = req.strings("filter");
        JsonArray out = new JsonArray();
        for (JsonObject r : regionTable().all()) {
            String id = Json.str(r, "id");
            boolean subscribed = store.marks.has(SUBSCRIBE_REGION, me, id);
            if (!all && !subscribed) continue;
            if (!types.isEmpty() && !types.contains(Json.str(r, "type"))) continue;
            int raffles = 0;
            for (JsonObject p : views.products().all()) {
                for (JsonObject raffle : Json.objects(Json.arr(p, "raffles"))) if (id.equals(Json.str(raffle, "regionId"))) raffles++;
            }
            out.add(Json.obj("id", id, "objectId", id, "name", r.get("name"), "type", r.get("type"),
                "iconUrl", r.get("iconUrl"), "snapshotImageUrl", r.get("snapshotImageUrl"), "raffleCount", raffles,
                "selected", subscribed, "isAdd", subscribed));
        }
        return out;
    }

    // ---- products ----

    private Object priceList(Req req) {
        JsonObject p = views.products().need(req.need("productId"));
        JsonObject prices = Json.obj(p, "priceList");
        if (prices == null) throw ApiError.notFound("价格", Json.str(p, "id"));
        return Json.obj("product", prices.deepCopy());
    }

    /**
     * like / dislike / retrieveLike / retrieveDislike on a product; subscribe (the feed card's
     * mark) is a reminder on the product, retrieveSubscribe drops the user's reminders on it.
     */
    private Object favorProduct(Req req) {
        String me = Json.str(store.needMe(), "id");
        String id = Json.str(views.products().need(req.need("productId", "id")), "id");
        String action = req.need("action");
        if (action.equals("subscribe")) return remind(req, true);
        if (action.equals("retrieveSubscribe")) {
            for (JsonObject r : reminders().where("productId", id)) if (me.equals(Json.str(r, "userId"))) reminders().remove(Json.str(r, "id"));
            store.marks.set(REMIND, me, id, false);
            return "ok";
        }
        applyLike(store, me, id, action, "likeProduct", "dislikeProduct");
        return "ok";
    }

    static void applyLike(Store store, String me, String id, String action, String likeKind, String dislikeKind) {
        switch (action) {
            case "like":
                store.marks.set(likeKind, me, id, true);
                store.marks.set(dislikeKind, me, id, false);
                break;
            case "dislike":
                store.marks.set(dislikeKind, me, id, true);
                store.marks.set(likeKind, me, id, false);
                break;
            case "retrieveLike":
                store.marks.set(likeKind, me, id, false);
                break;
            case "retrieveDislike":
                store.marks.set(dislikeKind, me, id, false);
                break;
            default:
                throw new ApiError(ApiError.BAD_REQUEST, "未知操作: " + action);
        }
    }

    private List<JsonElement> productCommentItems(String productId) {
        List<JsonObject> comments = views.commentsOf("productId", productId);
        List<JsonElement> items = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0; i--) items.add(views.comment(comments.get(i), true));
        return items;
    }

    /** A product, or a tide good: 热卖 and 潮玩 rows ask for their goods' comments through the product calls. */
    private JsonObject commented(String id) {
        JsonObject tide = store.table("calendar", "tides", "潮玩").get(id);
        return tide != null ? tide : views.products().need(id);
    }

    /** ProductCommentEntity: a product's comments in sections (most liked, then newest first). */
    private Object productComments(Req req) {
        JsonObject p = commented(req.need("id"));
        List<JsonElement> items = productCommentItems(Json.str(p, "id"));
        Json.Page page = Json.page(items, req.lng("nextKey"));
        JsonArray sections = new JsonArray();
        JsonArray hot = new JsonArray();
        for (JsonElement c : items) if (c.getAsJsonObject().get("favorCount").getAsInt() > 0 && hot.size() < 3) hot.add(c.deepCopy());
        if (hot.size() > 0 && req.lng("nextKey") == null) sections.add(Json.obj("header", "热门评论", "comments", hot, "nextKey", null));
        sections.add(Json.obj("header", "最新评论", "comments", page.items, "nextKey", page.next));
        return Json.obj("sections", sections, "nextKey", page.next, "product", views.product(p));
    }

    private Object commentPage(Req req) {
        JsonObject p = commented(req.need("productId"));
        Long cursor = req.lng("nextKey");
        if (cursor == null) cursor = req.lng("nextStr");
        Json.Page page = Json.page(productCommentItems(Json.str(p, "id")), cursor);
        return Json.obj("data", page.items, "nextKey", page.next, "nextStr", page.next == null ? null : String.valueOf(page.next));
    }

    /**
     * The product page's comment write: with the id of an existing comment it edits (or deletes)
     * it; with a productId and content it adds a comment or reply. Answers the comment's id.
     */
    private Object updateComment(Req req) {
        String id = req.str("commentId", "id");
        if (id != null && views.comments().get(id) != null && req.str("productId") == null) {
            CircleHandler.changeComment(store, views, req);
            return id;
        }
        JsonObject p = commented(req.need("productId"));
        return Json.str(CircleHandler.addComment(store, views, req, "productId", Json.str(p, "id")), "id");
    }

    private Object reportComment(Req req) {
        store.needMe();
        String id = req.need("id", "commentId");
        views.comments().need(id);
        JsonObject cfg = store.file("community");
        if (!cfg.has("reports")) cfg.add("reports", new JsonArray());
        cfg.getAsJsonArray("reports").add(Json.obj("by", store.meId(), "target", id,
            "reason", req.str("reason", "type", "content"), "at", store.now()));
        return "举报成功";
    }

    /**
     * DealDetailsEntity ({product: {product, shoesSize}}) and a page of the product's trading posts
     * ({list, nextKey}) matching quality and size, newest first. Quality 全新 matches the brand-new conditions
     * (全新, 全新无瑕); any other quality (the app sends 瑕疵) matches every other condition.
     */
    private Object dealSearch(Req req) {
        JsonObject p = views.products().need(req.need("productId"));
        String quality = req.str("goodsQuality");
        String size = req.str("goodsSize");
        List<JsonElement> items = new ArrayList<>();
        for (JsonObject post : views.newestPosts()) {
            if (!"deal".equals(Json.str(post, "type")) || !Json.str(p, "id").equals(Json.str(post, "productId"))) continue;
            if (quality != null && !quality.isEmpty() && "全新".equals(quality) != String.valueOf(Json.str(post, "goodsQuality")).startsWith("全新")) continue;
            if (size != null && !size.isEmpty() && !size.equals(Json.str(post, "goodsSize"))) continue;
            items.add(Json.obj("id", post.get("id"), "createdAt", post.get("createdAt"), "productId", post.get("productId"),
                "senderAddress", post.get("goodsAddress"), "price", post.get("price"), "content", post.get("content"),
                "images", Json.arr(post, "images").deepCopy(), "userMap", views.userMap(Json.str(post, "userId")),
                "goodsQuality", post.get("goodsQuality"), "goodsSize", post.get("goodsSize")));
        }
        JsonObject page = Views.listPage(items, req.lng("nextKey"), "list");
        page.add("product", Json.obj("product", views.product(p), "shoesSize", Json.arr(p, "sizes").deepCopy()));
        return page;
    }

    private Object text(Req req) {
        String id = req.need("id");
        String t = Json.str(Json.obj(store.file("calendar"), "texts"), id);
        if (t == null) throw ApiError.notFound("文案", id);
        return t;
    }
}
