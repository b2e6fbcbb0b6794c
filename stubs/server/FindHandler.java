// Stand-in for the app's REST server (/xserver/...): the find area and search. Topics (talks),
// hot discussions and parties come from data/community.json with the posts filed under them (a
// post published into a topic shows in its detail; a trading topic lists every trade post);
// following a topic shows in the followed-topic lists; places and cities for the publish screen's
// location; search over posts, users, topics and products, the sneaker search and the
// trading-post search.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class FindHandler {

    private final Store store;
    private final Views views;

    FindHandler(Store store, Views views) {
        this.store = store;
        this.views = views;
    }

    void register(Router r) {
        r.get("/xserver/community/talk/detail", this::topicDetail);
        r.get("/xserver/community/talk/recommend", req -> topicList(topics("recommend")));
        r.get("/xserver/community/talk/discover", req -> Json.obj("list", topics("discover"), "nextStr", null));
        r.get("/xserver/community/talk/relation/page", this::followedTopics);
        r.get("/xserver/community/talk/page", this::userTopics);
        r.post("/xserver/community/talk/relation", this::followTopic);
        r.get("/xserver/community/discuss/hot/list", this::hotList);
        r.get("/xserver/community/discuss/detail", this::discussDetail);
        r.get("/xserver/community/activity/detail", this::partyDetail);
        r.get("/xserver/community/place/citys", req -> store.copy("community", "cityGroups"));
        r.get("/xserver/community/place/city", this::city);
        r.get("/xserver/community/place/explore", req -> places(req, null));
        r.get("/xserver/community/place/search", req -> places(req, req.need("keyword")));
        r.post("/xserver/search/all", this::searchAll);
        r.post("/xserver/search/product", this::searchProducts);
        r.post("/xserver/search/post/deal", this::searchDealPosts);
    }

    private Table discussions() {
        return store.table("community", "discussions", "热议");
    }

    private Table activities() {
        return store.table("community", "activities", "活动");
    }

    // ---- topics ----

    /** Topics with the flag set in the data file, as TalkTopicEntity. */
    private JsonArray topics(String flag) {
        JsonArray out = new JsonArray();
        for (JsonObject t : views.topics().all()) if (Json.bool(t, flag)) out.add(views.topic(t));
        return out;
    }

    private static JsonObject topicList(JsonArray topics) {
        return Json.obj("result", topics, "nextStr", null, "nextKey", null);
    }

    private List<JsonObject> postsWhere(String field, String id) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : views.newestPosts()) if (id.equals(Json.str(p, field))) out.add(p);
        return out;
    }

    /**
     * TopicDetailEntity ({talk}) and the page of its posts ({list, nextKey}) in one answer; a trading
     * topic's posts are the trade posts (the app sends those without a topic).
     */
    private Object topicDetail(Req req) {
        JsonObject t = views.topics().need(req.need("id"));
        List<JsonObject> posts = Json.bool(t, "isDeal") ? postsWhere("type", "deal") : postsWhere("talkId", Json.str(t, "id"));
        JsonObject page = Views.listPage(views.postList(posts), req.lng("nextKey"), "list");
        page.add("talk", views.topic(t));
        return page;
    }

    private Object followedTopics(Req req) {
        String me = Json.str(store.needMe(), "id");
        List<JsonElement> all = new ArrayList<>();
        List<String> ids = store.marks.targets(Views.FOLLOW_TALK, me);
        for (int i = ids.size() - 1; i >= 0; i--) {
            JsonObject t = views.topics().get(ids.get(i));
            if (t != null) all.add(views.topic(t));
        }
        Json.Page p = Json.page(all, req.lng("nextKey"));
        return Json.obj("result", p.items, "nextKey", p.next);
    }

    /**
     * The topics a user follows (trading topics only when showDealTalk); userId "N" asks for every
     * topic (the app's all-topics list and the topic choice when posting).
     */
    private Object userTopics(Req req) {
        boolean deals = req.bool("showDealTalk", true);
        List<JsonElement> all = new ArrayList<>();
        if ("N".equals(req.need("userId"))) {
            for (JsonObject t : views.topics().all()) {
                if (deals || !Json.bool(t, "isDeal")) all.add(views.topic(t));
            }
            Json.Page p = Json.page(all, req.lng("nextKey"));
            return Json.obj("result", p.items, "nextKey", p.next);
        }
        String userId = Json.str(store.users().need(req.need("userId")), "id");
        for (String id : store.marks.targets(Views.FOLLOW_TALK, userId)) {
            JsonObject t = views.topics().get(id);
            if (t != null && (deals || !Json.bool(t, "isDeal"))) all.add(views.topic(t));
        }
        Json.Page p = Json.page(all, req.lng("nextKey"));
        return Json.obj("result", p.items, "nextKey", p.next);
    }

    private Object followTopic(Req req) {
        String me = Json.str(store.needMe(), "id");
        JsonObject t = views.topics().need(req.need("talkId", "id"));
        store.marks.set(Views.FOLLOW_TALK, me, Json.str(t, "id"), req.needBool("follow"));
        return "ok";
    }

    // ---- hot discussions, parties ----

    private Object hotList(Req req) {
        JsonArray out = new JsonArray();
        for (JsonObject d : discussions().all()) {
            out.add(Json.obj("id", d.get("id"), "title", d.get("name"), "name", d.get("name"), "icon", d.get("icon"),
                "type", Json.str(d, "type") == null ? "common" : Json.str(d, "type"), "targetUrl", d.get("targetUrl"),
                "postCount", postsWhere("discussId", Json.str(d, "id")).size()));
        }
        return out;
    }

    /** HotRankDetailEntity ({discuss, posts, nextKey}) and BasePageEntity ({list, nextKey}) in one. */
    private Object discussDetail(Req req) {
        JsonObject d = discussions().need(req.need("id"));
        Json.Page p = Json.page(views.postList(postsWhere("discussId", Json.str(d, "id"))), req.lng("nextKey"));
        JsonObject discuss = d.deepCopy();
        discuss.addProperty("title", Json.str(d, "name"));
        return Json.obj("discuss", discuss, "posts", p.items.deepCopy(), "list", p.items, "nextKey", p.next);
    }

    /** PartyDetailsResultEntity ({talk with its activity, posts, nextKey}) and BasePageEntity in one. */
    private Object partyDetail(Req req) {
        JsonObject a = activities().need(req.need("id"));
        Json.Page p = Json.page(views.postList(postsWhere("activityId", Json.str(a, "id"))), req.lng("nextKey"));
        JsonObject talk;
        String talkId = Json.str(a, "talkId");
        talk = talkId != null && views.topics().get(talkId) != null ? views.topic(views.topics().get(talkId)) : new JsonObject();
        talk.add("activity", a.deepCopy());
        return Json.obj("talk", talk, "posts", p.items.deepCopy(), "list", p.items, "nextKey", p.next);
    }

    // ---- places ----

    private static double distance(JsonObject o, double lng, double lat) {
        double dx = Json.dbl(o, "longitude", 0) - lng;
        double dy = Json.dbl(o, "latitude", 0) - lat;
        return dx * dx + dy * dy;
    }

    /** The city of the data file nearest to the point. */
    private Object city(Req req) {
        double lng = req.dbl("longitude") == null ? 0 : req.dbl("longitude");
        double lat = req.dbl("latitude") == null ? 0 : req.dbl("latitude");
        JsonObject best = null;
        for (JsonObject g : Json.objects(Json.arr(store.file("community"), "cityGroups"))) {
            for (JsonObject c : Json.objects(Json.arr(g, "citys"))) {
                if (best == null || distance(c, lng, lat) < distance(best, lng, lat)) best = c;
            }
        }
        if (best == null) throw ApiError.notFound("城市", lng + "," + lat);
        return Json.obj("city", best.get("name"), "latitude", best.get("latitude"), "longitude", best.get("longitude"));
    }

    /** LocationEntity list nearest first (matching keyword when given), 20 a page, pageNo from 1. */
    private Object places(Req req, String keyword) {
        double lng = req.dbl("longitude") == null ? 0 : req.dbl("longitude");
        double lat = req.dbl("latitude") == null ? 0 : req.dbl("latitude");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : Json.objects(Json.arr(store.file("community"), "places"))) {
            if (keyword == null || contains(p, keyword, "name", "address")) found.add(p);
        }
        found.sort(Comparator.comparingDouble(p -> distance(p, lng, lat)));
        List<JsonElement> items = new ArrayList<>();
        for (JsonObject p : found) items.add(p.deepCopy());
        int page = Math.max(1, req.integer("pageNo", 1));
        return Json.page(items, (long) (page - 1) * Json.PAGE_SIZE).items;
    }

    // ---- search ----

    static boolean contains(JsonObject o, String keyword, String... fields) {
        String k = keyword.toLowerCase(Locale.ROOT);
        for (String f : fields) {
            String v = Json.str(o, f);
            if (v != null && v.toLowerCase(Locale.ROOT).contains(k)) return true;
        }
        return false;
    }

    /** pageNum counts from 0 (SearchResultModel asks for page 0, then 1, 2... on load-more). */
    private static Long pageOffset(Req req) {
        int page = Math.max(0, req.integer("pageNum", 0));
        return (long) page * Json.PAGE_SIZE;
    }

    private Object searchAll(Req req) {
        String keyword = req.need("keyword");
        List<String> types = req.strings("searchTypes");
        Long offset = pageOffset(req);
        JsonObject out = new JsonObject();
        if (types.isEmpty() || types.contains("post")) {
            List<JsonObject> posts = new ArrayList<>();
            for (JsonObject p : views.newestPosts()) if (contains(p, keyword, "content")) posts.add(p);
            out.add("post", Json.page(views.postList(posts), offset).items);
        }
        if (types.isEmpty() || types.contains("product")) {
            List<JsonElement> products = new ArrayList<>();
            for (JsonObject p : views.products().all()) if (contains(p, keyword, "name", "sku")) products.add(views.product(p));
            out.add("product", Json.page(products, offset).items);
        }
        if (types.isEmpty() || types.contains("user")) {
            List<JsonElement> users = new ArrayList<>();
            for (JsonObject u : store.users().all()) {
                if (!Json.bool(u, "cancelled") && contains(u, keyword, "nickName")) users.add(views.accountBrief(Json.str(u, "id")));
            }
            out.add("user", Json.page(users, offset).items);
        }
        if (types.isEmpty() || types.contains("talk")) {
            List<JsonElement> talks = new ArrayList<>();
            for (JsonObject t : views.topics().all()) if (contains(t, keyword, "name", "desc")) talks.add(views.topic(t));
            out.add("talk", Json.page(talks, offset).items);
        }
        return out;
    }

    /** GoodsListBean: sneakers by name or article number, optionally only some series. */
    private Object searchProducts(Req req) {
        String keyword = req.str("keyword");
        List<String> series = new ArrayList<>();
        JsonArray filter = req.arr("filter");
        if (filter != null) {
            for (JsonObject f : Json.objects(filter)) {
                if ("seriesId".equals(Json.str(f, "id")) || "seriesId".equals(Json.str(f, "field"))) {
                    series.addAll(Json.strings(Json.arr(f, "list")));
                }
            }
        }
        List<JsonElement> found = new ArrayList<>();
        for (JsonObject p : views.products().all()) {
            if (keyword != null && !keyword.isEmpty() && !contains(p, keyword, "name", "sku")) continue;
            if (!series.isEmpty() && !series.contains(Json.str(p, "seriesId"))) continue;
            found.add(Json.obj("id", p.get("id"), "name", p.get("name"), "sku", p.get("sku"),
                "imageUrl", p.get("imageUrl"), "extra", p.get("price"), "goodsType", p.get("category")));
        }
        int size = req.integer("pageSize", Json.PAGE_SIZE);
        int page = Math.max(0, req.integer("pageNum", 0)); // the goods picker counts these pages from 0
        Json.Page p = Json.page(found, (long) page * size, size);
        return Json.obj("list", p.items, "nextKey", p.next == null ? null : (long) page + 1);
    }

    /** Trading posts matching the keyword and the filter fields (goodsType, goodsQuality, sizeList...). */
    private Object searchDealPosts(Req req) {
        String keyword = req.str("keyword");
        JsonArray filter = req.arr("filter");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : views.newestPosts()) {
            if (!"deal".equals(Json.str(p, "type"))) continue;
            if (keyword != null && !keyword.isEmpty() && !contains(p, keyword, "content")) continue;
            if (!matches(p, filter)) continue;
            found.add(p);
        }
        int page = Math.max(0, req.integer("pageNum", 0)); // the app counts these pages from 0
        Json.Page p = Json.page(views.postList(found), (long) page * Json.PAGE_SIZE);
        return Json.obj("list", p.items, "nextKey", p.next == null ? null : (long) page + 1);
    }

    private static boolean matches(JsonObject post, JsonArray filter) {
        if (filter == null) return true;
        for (JsonObject f : Json.objects(filter)) {
            String field = Json.str(f, "field");
            List<String> wanted = Json.strings(Json.arr(f, "list"));
            if (field == null || wanted.isEmpty()) continue;
            String postField = field.equals("sizeList") ? "goodsSize" : field;
            String v = Json.str(post, postField);
            if (field.equals("sizeList")) for (JsonObject s : Json.objects(Json.arr(post, "goodsSizeList")))
                if (wanted.contains(Json.str(s, "size"))) v = Json.str(s, "size");
            if (v == null || !wanted.contains(v)) return false;
        }
        return true;
    }
}
