// Stand-in for the app's REST server (/xserver/...): the community's posts and comments. A post
// the app publishes (post/save) is stored and from then on shows in the home feed
// (home/info/v2), in its author's post pages, under its topic, party, hot discussion or series,
// and in search; a comment (comment/save) shows under its post (post/detail, comment/page) and
// in the post's comment count; likes, collects, votes, "not interested" and user blocks are the
// signed-in user's marks and show in the flags and counts the app reads back. The feeds
// (recommended, latest, followed, a talk's, nearby) and the community home's topic tabs page over
// the same posts. Seed posts and comments: data/community.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

final class CircleHandler {

    private final Store store;
    private final Views views;

    CircleHandler(Store store, Views views) {
        this.store = store;
        this.views = views;
    }

    void register(Router r) {
        r.post("/xserver/community/post/save", this::savePost);
        r.post("/xserver/community/post/update", this::updatePost);
        r.post("/xserver/community/post/delete", this::deletePost);
        r.get("/xserver/community/post/detail", this::postDetail);
        r.post("/xserver/community/post/favor", req -> mark(req, Views.FAVOR_POST, "favor"));
        r.post("/xserver/community/post/collect", req -> mark(req, Views.COLLECT_POST, "collect"));
        r.post("/xserver/community/post/want", req -> mark(req, "wantPost", "want"));
        r.post("/xserver/community/post/uninterested", this::uninterested);
        r.get("/xserver/community/post/read", this::read);
        r.get("/xserver/community/post/link", req -> shareLink(livePost(req.need("postId", "id"))));
        r.get("/xserver/community/post/detail/text", this::shareText);
        r.get("/xserver/community/post/info", req -> views.post(livePost(req.need("postId", "id"))).toString());
        r.get("/xserver/community/post/related/page", this::relatedPosts);
        r.get("/xserver/community/cache/media", this::media);
        r.post("/xserver/community/resolvelink", req -> resolveLink(req.need("link")));
        r.get("/xserver/community/link/info", req -> Json.str(resolveLink(req.need("link")), "title"));
        r.get("/xserver/community/comment/page", this::commentPage);
        r.get("/xserver/community/comment/detail", this::commentDetail);
        r.post("/xserver/community/comment/save", this::saveComment);
        r.post("/xserver/community/comment/update", this::updateComment);
        r.post("/xserver/community/comment/favor", this::favorComment);
        r.post("/xserver/community/vote", this::vote);
        r.post("/xserver/community/report/do", this::report);
        r.post("/xserver/user/block/save", req -> block(req, true));
        r.post("/xserver/user/block/cancel", req -> block(req, false));
        // The community feeds (HomePostData pages) and the community home's topic tabs.
        r.get("/xserver/community/post/recommend", this::recommendPosts);
        r.get("/xserver/community/post/latest", req -> postPage(views.newestPosts(), req, "latest"));
        r.get("/xserver/community/post/followed", this::followedPosts);
        r.get("/xserver/community/post/talk", req -> postPage(postsOfTalk(req.need("talkId")), req, "talk"));
        r.get("/xserver/community/post/nearby", this::nearbyPosts);
        r.get("/xserver/community/talk/home", this::homeTopics);
    }

    // ---- feeds ----

    /** HomePostData: one page of posts (posts, nextKey) with the feed's type. */
    private JsonObject postPage(List<JsonObject> posts, Req req, String type) {
        JsonObject page = Views.listPage(views.postList(posts), req.lng("nextKey"), "posts");
        page.addProperty("type", type);
        return page;
    }

    /** The visible posts, most liked and commented first, then newest. */
    private Object recommendPosts(Req req) {
        List<JsonObject> posts = new ArrayList<>(views.newestPosts());
        posts.sort((a, b) -> Integer.compare(score(b), score(a)));
        return postPage(posts, req, "recommend");
    }

    private int score(JsonObject post) {
        String id = Json.str(post, "id");
        int comments = 0;
        for (JsonObject c : views.comments().where("postId", id)) if (!Json.bool(c, "deleted")) comments++;
        return store.marks.count(Views.FAVOR_POST, id) * 2 + comments;
    }

    /** The posts of the users the signed-in user follows. */
    private Object followedPosts(Req req) {
        String me = Json.str(store.needMe(), "id");
        List<String> followed = store.marks.targets(Views.FOLLOW, me);
        List<JsonObject> posts = new ArrayList<>();
        for (JsonObject p : views.newestPosts()) if (followed.contains(Json.str(p, "userId"))) posts.add(p);
        return postPage(posts, req, "followed");
    }

    private List<JsonObject> postsOfTalk(String talkId) {
        views.topics().need(talkId);
        List<JsonObject> posts = new ArrayList<>();
        for (JsonObject p : views.newestPosts()) if (talkId.equals(Json.str(p, "talkId"))) posts.add(p);
        return posts;
    }

    /** Kilometres between two points (haversine). */
    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
            + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static final double NEARBY_KM = 50;

    /**
     * HomeNearbyLocationEntity: the posts placed within NEARBY_KM of the point (whose text holds the
     * keyword, when given), nearest places first among recommendLocation.
     */
    private Object nearbyPosts(Req req) {
        Double lat = req.dbl("latitude");
        Double lng = req.dbl("longitude");
        if (lat == null || lng == null) throw ApiError.missing("latitude");
        String keyword = req.str("keyword");
        List<JsonObject> posts = new ArrayList<>();
        for (JsonObject p : views.newestPosts()) {
            JsonObject loc = Json.obj(p, "location");
            if (loc == null || !loc.has("latitude") || !loc.has("longitude")) continue;
            if (distanceKm(lat, lng, Json.dbl(loc, "latitude", 0), Json.dbl(loc, "longitude", 0)) > NEARBY_KM) continue;
            String content = Json.str(p, "content");
            if (keyword != null && !keyword.isEmpty() && (content == null || !content.contains(keyword))) continue;
            posts.add(p);
        }
        JsonObject page = Views.listPage(views.postList(posts), req.lng("nextKey"), "list");
        List<JsonObject> places = new ArrayList<>();
        for (JsonObject place : Json.objects(Json.arr(store.file("community"), "places"))) {
            if (distanceKm(lat, lng, Json.dbl(place, "latitude", 0), Json.dbl(place, "longitude", 0)) <= NEARBY_KM) places.add(place);
        }
        places.sort((a, b) -> Double.compare(
            distanceKm(lat, lng, Json.dbl(a, "latitude", 0), Json.dbl(a, "longitude", 0)),
            distanceKm(lat, lng, Json.dbl(b, "latitude", 0), Json.dbl(b, "longitude", 0))));
        JsonArray recommend = new JsonArray();
        for (JsonObject place : places) recommend.add(place.deepCopy());
        page.add("recommendLocation", recommend);
        return page;
    }

    /**
     * HomeTopicListEntity: the recommended talks as tabs (the first one selected) and the products
     * that have deal posts, as hot trading shoes opening their deal page.
     */
    private Object homeTopics(Req req) {
        JsonArray list = new JsonArray();
        for (JsonObject t : views.topics().all()) {
            if (!Json.bool(t, "recommend") && !Json.bool(t, "isDeal")) continue;
            list.add(Json.obj("id", t.get("id"), "name", t.get("name"), "imageUrl", t.get("imageUrl"),
                "isSelect", list.size() == 0));
        }
        JsonArray shoes = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject p : views.newestPosts()) {
            String productId = Json.str(p, "productId");
            if (!"deal".equals(Json.str(p, "type")) || productId == null || seen.contains(productId)) continue;
            JsonObject product = views.products().get(productId);
            if (product == null) continue;
            seen.add(productId);
            shoes.add(Json.obj("id", productId, "name", product.get("name"), "imageUrl", product.get("imageUrl"),
                "price", p.get("price"), "targetUrl", "https://app.shop.example/circle/dealDetails?id=" + productId));
        }
        return Json.obj("list", list, "dealShoes", shoes);
    }

    /** The post, or "not found" when unknown or deleted. */
    private JsonObject livePost(String id) {
        JsonObject p = views.posts().need(id);
        if (Json.bool(p, "deleted")) throw ApiError.notFound("帖子", id);
        return p;
    }

    private JsonObject ownPost(Req req) {
        JsonObject me = store.needMe();
        JsonObject p = livePost(req.need("postId", "id"));
        if (!Json.str(me, "id").equals(Json.str(p, "userId"))) throw new ApiError(ApiError.FORBIDDEN, "只能修改自己的帖子");
        return p;
    }

    // ---- posts ----

    private Object savePost(Req req) {
        JsonObject me = store.needMe();
        JsonObject p = Json.obj("id", store.newId("p"), "userId", me.get("id"), "createdAt", store.now());
        fillPost(p, req);
        if (Json.str(p, "content") == null && Json.arr(p, "images").size() == 0 && !p.has("video")) {
            throw ApiError.missing("content");
        }
        if (!p.has("type")) {
            String type = p.has("price") || p.has("goodsQuality") ? "deal" : p.has("seriesId") ? "series" : "common";
            p.addProperty("type", type);
        }
        views.posts().add(p);
        return Json.obj("objectId", p.get("id"), "id", p.get("id"));
    }

    private Object updatePost(Req req) {
        JsonObject p = ownPost(req);
        fillPost(p, req);
        return "ok";
    }

    private Object deletePost(Req req) {
        JsonObject p = ownPost(req);
        p.addProperty("deleted", true);
        return "ok";
    }

    /** Takes the post's fields from the body, under the names the publish screens use. */
    private void fillPost(JsonObject p, Req req) {
        String content = req.str("content");
        if (content != null) p.addProperty("content", content);
        if (req.el("images") != null || req.el("imageUrls") != null) {
            JsonArray images = new JsonArray();
            JsonElement given = req.el("images") != null ? req.el("images") : req.el("imageUrls");
            if (given.isJsonArray()) {
                for (JsonElement e : given.getAsJsonArray()) {
                    if (e.isJsonPrimitive()) images.add(Json.obj("url", e.getAsString(), "width", 0, "height", 0));
                    else if (e.isJsonObject()) images.add(e.deepCopy());
                }
            }
            p.add("images", images);
        }
        String talkId = req.str("talkId", "topicId");
        if (talkId != null && !talkId.isEmpty()) {
            views.topics().need(talkId);
            p.addProperty("talkId", talkId);
        }
        setRef(p, "activityId", req.str("activityId", "partyId"), store.table("community", "activities", "活动"));
        setRef(p, "discussId", req.str("discussId", "hotRankId"), store.table("community", "discussions", "热议"));
        setRef(p, "productId", req.str("productId"), views.products());
        setRef(p, "seriesId", req.str("seriesId"), store.table("calendar", "series", "系列"));
        JsonElement votes = req.el("votes") != null ? req.el("votes") : req.el("voteOptions");
        if (votes != null && votes.isJsonArray()) {
            JsonArray options = new JsonArray();
            int n = 1;
            for (JsonElement e : votes.getAsJsonArray()) {
                String text = e.isJsonPrimitive() ? e.getAsString() : Json.str(e.getAsJsonObject(), "content");
                if (text != null) options.add(Json.obj("id", "o" + (n++), "content", text));
            }
            p.add("votes", options);
        }
        JsonElement link = req.el("webpageLink") != null ? req.el("webpageLink") : req.el("link");
        if (link != null) {
            p.add("webpageLink", link.isJsonObject() ? link.deepCopy() : resolveLink(link.getAsString()));
        }
        JsonElement location = req.el("location") != null ? req.el("location")
            : req.el("locationInfo") != null ? req.el("locationInfo") : req.el("place");
        if (location != null) p.add("location", location.deepCopy());
        for (String f : new String[] {"video", "type", "price", "goodsQuality", "goodsSize", "goodsSizeList", "goodsType", "goodsAddress"}) {
            JsonElement e = req.el(f);
            if (e != null) p.add(f, e.deepCopy());
        }
        if (req.str("postType") != null) p.addProperty("type", req.str("postType"));
    }

    private static void setRef(JsonObject p, String field, String id, Table table) {
        if (id == null || id.isEmpty()) return;
        table.need(id);
        p.addProperty(field, id);
    }

    private Object postDetail(Req req) {
        JsonObject p = livePost(req.need("id"));
        JsonObject page = commentSections(Json.str(p, "id"), null);
        page.add("post", views.post(p));
        return page;
    }

    /** CircleDetailLoadBean for one page of a post's comments. */
    private JsonObject commentSections(String postId, Long cursor) {
        List<JsonElement> all = new ArrayList<>();
        for (JsonObject c : views.commentsOf("postId", postId)) all.add(views.comment(c, true));
        Json.Page page = Json.page(all, cursor);
        JsonArray sections = new JsonArray();
        sections.add(Json.obj("header", "全部评论", "comments", page.items, "nextKey", page.next));
        return Json.obj("sections", sections, "nextKey", page.next);
    }

    /** Sets or clears a mark on a post: favor, collect, want. */
    private Object mark(Req req, String kind, String flag) {
        String me = Json.str(store.needMe(), "id");
        JsonObject p = livePost(req.need("postId", "id"));
        Boolean on = req.bool(flag, "favor", "collect", "collected", "want", "isFavored");
        store.marks.set(kind, me, Json.str(p, "id"), on == null || on);
        return "ok";
    }

    private Object uninterested(Req req) {
        String me = Json.str(store.needMe(), "id");
        JsonObject p = livePost(req.need("postId", "id"));
        store.marks.set(Views.HIDE_POST, me, Json.str(p, "id"), true);
        return "ok";
    }

    private Object read(Req req) {
        JsonObject p = livePost(req.need("postId", "id"));
        p.addProperty("readCount", Json.integer(p, "readCount", 0) + 1);
        return "ok";
    }

    private String shareLink(JsonObject p) {
        return store.base + "/pages/share?post=" + Json.str(p, "id");
    }

    private Object shareText(Req req) {
        JsonObject p = livePost(req.need("postId", "id"));
        String content = Json.str(p, "content");
        String nick = Json.str(views.userMap(Json.str(p, "userId")), "nickName");
        return (nick == null ? "" : nick + "：") + (content == null ? "" : content) + " " + shareLink(p);
    }

    /** Posts about a series, product or topic (type "series", "product", "talk"), newest first. */
    private Object relatedPosts(Req req) {
        String id = req.need("id");
        String type = req.str("type");
        String field = "product".equals(type) ? "productId" : "talk".equals(type) ? "talkId" : "seriesId";
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : views.newestPosts()) if (id.equals(Json.str(p, field))) found.add(p);
        return Views.listPage(views.postList(found), req.lng("nextKey"), "list");
    }

    private Object media(Req req) {
        JsonObject p = livePost(req.need("postId", "id"));
        JsonObject video = Json.obj(p, "video");
        if (video == null) throw ApiError.notFound("视频", Json.str(p, "id"));
        return Json.obj("video", video.deepCopy(), "dynamic", views.post(p));
    }

    /** CircleLinkBean for a pasted link: the stored title when known, else the link's host. */
    private JsonObject resolveLink(String link) {
        for (JsonObject l : Json.objects(Json.arr(store.file("community"), "links"))) {
            if (link.equals(Json.str(l, "link"))) return l.deepCopy();
        }
        String title = link;
        try {
            String host = URI.create(link.trim()).getHost();
            if (host != null) title = host;
        } catch (IllegalArgumentException ignored) {
            // not a URL: the text is its own title
        }
        return Json.obj("link", link, "title", title, "linkUrl", link);
    }

    // ---- comments ----

    private Object commentPage(Req req) {
        JsonObject p = livePost(req.need("postId"));
        return commentSections(Json.str(p, "id"), req.lng("nextKey"));
    }

    /** A comment with a page of its replies (CircleCommentDetailBean and CircleDetailLoadBean). */
    private Object commentDetail(Req req) {
        return commentWithReplies(views, req.need("id"), req.lng("nextKey"));
    }

    static JsonObject commentWithReplies(Views views, String id, Long cursor) {
        JsonObject c = views.comments().need(id);
        if (Json.bool(c, "deleted")) throw ApiError.notFound("评论", id);
        List<JsonElement> replies = new ArrayList<>();
        for (JsonObject r : views.repliesOf(id)) replies.add(views.comment(r, false));
        Json.Page page = Json.page(replies, cursor);
        JsonArray sections = new JsonArray();
        sections.add(Json.obj("header", "全部回复", "comments", page.items.deepCopy(), "nextKey", page.next));
        return Json.obj("comment", views.comment(c, false), "list", page.items, "nextKey", page.next,
            "sections", sections);
    }

    private Object saveComment(Req req) {
        String postId = Json.str(livePost(req.need("postId")), "id");
        return views.comment(addComment(store, views, req, "postId", postId), true);
    }

    /**
     * Stores a comment on target (field postId, productId or seriesId). A reply names the comment it
     * answers (mainId, commentId, replyId or mentionedId); it is filed under that comment's
     * top-level comment and mentions it.
     */
    static JsonObject addComment(Store store, Views views, Req req, String field, String targetId) {
        JsonObject me = store.needMe();
        String content = req.str("content");
        JsonElement staticImg = req.el("staticImg") != null ? req.el("staticImg") : req.el("image");
        JsonElement dynamicImg = req.el("dynamicImg");
        if ((content == null || content.trim().isEmpty()) && staticImg == null && dynamicImg == null) {
            throw ApiError.missing("content");
        }
        JsonObject c = Json.obj("id", store.newId("c"), field, targetId, "userId", me.get("id"),
            "content", content == null ? "" : content, "createdAt", store.now());
        if (staticImg != null) c.add("staticImg", staticImg.isJsonObject() ? staticImg.deepCopy() : Json.obj("url", staticImg.getAsString()));
        if (dynamicImg != null) c.add("dynamicImg", dynamicImg.isJsonObject() ? dynamicImg.deepCopy() : Json.obj("url", dynamicImg.getAsString()));
        String replyTo = req.str("mentionedId", "replyId", "commentId", "mainId");
        if (replyTo != null && !replyTo.isEmpty()) {
            JsonObject answered = views.comments().need(replyTo);
            if (!targetId.equals(Json.str(answered, field))) throw new ApiError(ApiError.BAD_REQUEST, "回复的评论不属于该内容");
            String main = Json.str(answered, "mainId");
            c.addProperty("mainId", main == null ? replyTo : main);
            c.addProperty("mentionedId", replyTo);
        }
        String score = req.str("score");
        if (score != null) c.addProperty("score", score);
        views.comments().add(c);
        return c;
    }

    /** Edits the comment's text, or deletes it when the body asks to or sends no text. */
    private Object updateComment(Req req) {
        return changeComment(store, views, req);
    }

    static Object changeComment(Store store, Views views, Req req) {
        JsonObject me = store.needMe();
        String id = req.need("commentId", "id");
        JsonObject c = views.comments().need(id);
        if (Json.bool(c, "deleted")) throw ApiError.notFound("评论", id);
        if (!Json.str(me, "id").equals(Json.str(c, "userId"))) throw new ApiError(ApiError.FORBIDDEN, "只能修改自己的评论");
        String content = req.str("content");
        Boolean delete = req.bool("delete", "deleted", "isDelete");
        if (Boolean.TRUE.equals(delete) || content == null) {
            c.addProperty("deleted", true);
        } else {
            c.addProperty("content", content);
        }
        return "ok";
    }

    private Object favorComment(Req req) {
        return favorComment(store, views, req);
    }

    static Object favorComment(Store store, Views views, Req req) {
        String me = Json.str(store.needMe(), "id");
        String id = req.need("commentId", "id");
        JsonObject c = views.comments().need(id);
        if (Json.bool(c, "deleted")) throw ApiError.notFound("评论", id);
        Boolean on = req.bool("favor");
        store.marks.set(Views.FAVOR_COMMENT, me, id, on == null || on);
        return "ok";
    }

    /** Votes for one or more options of the post's poll; answers the options with their new counts. */
    private Object vote(Req req) {
        String me = Json.str(store.needMe(), "id");
        JsonObject p = livePost(req.need("postId", "id"));
        String postId = Json.str(p, "id");
        JsonArray options = Json.arr(p, "votes");
        List<String> chosen = req.strings("optionIds");
        if (chosen.isEmpty()) chosen = req.strings("options");
        if (chosen.isEmpty() && req.str("optionId") != null) chosen.add(req.str("optionId"));
        if (chosen.isEmpty()) throw ApiError.missing("optionId");
        for (JsonObject o : Json.objects(options)) {
            if (store.marks.has(Views.VOTE, me, postId + "/" + Json.str(o, "id"))) {
                throw new ApiError(ApiError.CONFLICT, "已经投过票了");
            }
        }
        for (String option : chosen) {
            boolean known = false;
            for (JsonObject o : Json.objects(options)) known |= option.equals(Json.str(o, "id"));
            if (!known) throw ApiError.notFound("投票选项", option);
            store.marks.set(Views.VOTE, me, postId + "/" + option, true);
        }
        return views.voteOptions(postId, options);
    }

    private Object report(Req req) {
        store.needMe();
        String target = req.need("postId", "commentId", "userId", "id");
        JsonObject cfg = store.file("community");
        if (!cfg.has("reports")) cfg.add("reports", new JsonArray());
        cfg.getAsJsonArray("reports").add(Json.obj("by", store.meId(), "target", target,
            "reason", req.str("reason", "type", "content"), "at", store.now()));
        return "举报成功";
    }

    private Object block(Req req, boolean on) {
        String me = Json.str(store.needMe(), "id");
        String userId = store.users().need(req.need("userId")).get("id").getAsString();
        if (userId.equals(me)) throw new ApiError(ApiError.BAD_REQUEST, "不能屏蔽自己");
        store.marks.set(Views.BLOCK, me, userId, on);
        return Json.obj("userId", userId);
    }
}
