// Stand-in for the app's REST server (/xserver/...): the shapes several areas answer with, built
// from the stored records and the signed-in user's marks: users (CircleUserBean /
// CircleDynamicDetailUserBean, AccountInfoBriefEntity, DcLoginUser), posts (CircleDynamicBean),
// comments (CircleDynamicDetailCommentsBean), topics (TalkTopicEntity / CircleTopicBean) and
// products (HomeProduct). Each call builds a new object, so answers never share the records.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class Views {

    /** Mark kinds shared by several areas. */
    static final String FOLLOW = "follow";
    static final String BLOCK = "block";
    static final String FAVOR_POST = "favorPost";
    static final String COLLECT_POST = "collectPost";
    static final String FAVOR_COMMENT = "favorComment";
    static final String FOLLOW_TALK = "followTalk";
    static final String VOTE = "vote";
    static final String HIDE_POST = "hidePost";

    private final Store store;

    Views(Store store) {
        this.store = store;
    }

    Table posts() {
        return store.table("community", "posts", "帖子");
    }

    Table comments() {
        return store.table("community", "comments", "评论");
    }

    Table topics() {
        return store.table("community", "topics", "话题");
    }

    Table products() {
        return store.table("calendar", "products", "商品");
    }

    Table brands() {
        return store.table("calendar", "brands", "品牌");
    }

    // ---- users ----

    /** CircleUserBean and CircleDynamicDetailUserBean in one: a post's or comment's author. */
    JsonObject user(String id) {
        JsonObject u = store.users().get(id);
        String me = store.meId();
        JsonObject o = Json.obj("objectId", id, "id", id);
        copy(u, o, "nickName", "avatarUrl", "nftAvatarUrl", "nftAvatarId", "avatarPendantId", "avatarPendantUrl",
            "isVip", "isVerified", "desc");
        if (u == null) o.addProperty("nickName", "已注销用户");
        o.addProperty("followed", store.marks.has(FOLLOW, me, id));
        o.addProperty("block", store.marks.has(BLOCK, me, id));
        o.addProperty("isBlock", store.marks.has(BLOCK, me, id));
        o.addProperty("isBeBlocked", store.marks.has(BLOCK, id, me));
        return o;
    }

    /** UserMap: {id, nickName, avatarUrl}. */
    JsonObject userMap(String id) {
        JsonObject u = store.users().get(id);
        JsonObject o = Json.obj("id", id);
        copy(u, o, "nickName", "avatarUrl");
        return o;
    }

    /** AccountInfoBriefEntity: a row of the follow and fan lists and of user search. */
    JsonObject accountBrief(String id) {
        JsonObject u = store.users().get(id);
        String me = store.meId();
        boolean followed = store.marks.has(FOLLOW, me, id);
        JsonObject o = Json.obj("id", id, "objectId", id);
        copy(u, o, "nickName", "avatarUrl", "nftAvatarId", "nftAvatarUrl", "avatarPendantUrl", "isVip", "isVerified", "desc");
        o.addProperty("fansCount", store.marks.count(FOLLOW, id));
        o.addProperty("followed", followed);
        o.addProperty("notFollow", !followed && !id.equals(me));
        o.addProperty("isMutual", followed && store.marks.has(FOLLOW, id, me));
        return o;
    }

    /** DcLoginUser (and UserInfoEntity, which the same path also feeds). */
    JsonObject loginUser(JsonObject u) {
        String id = Json.str(u, "id");
        JsonObject o = Json.obj("id", id, "objectId", id);
        copy(u, o, "nickName", "avatarUrl", "nftAvatarUrl", "nftAvatarId", "avatarPendantId", "avatarPendantUrl",
            "mobile", "zone", "isVip", "vipValidity", "desc", "isVerified", "credits");
        if (!o.has("isVip")) o.addProperty("isVip", false);
        o.add("avatarInfo", Json.obj(
            "nftAvatarId", u.get("nftAvatarId"), "nftAvatarUrl", u.get("nftAvatarUrl"),
            "avatarUrl", u.get("avatarUrl"), "avatarPendantUrl", u.get("avatarPendantUrl"),
            "avatarPendentName", u.get("avatarPendantName"), "avatarPendentId", u.get("avatarPendantId")));
        return o;
    }

    // ---- posts ----

    /** Posts the signed-in user may see: not deleted, not hidden by them, not by a blocked user. */
    boolean visible(JsonObject post) {
        if (Json.bool(post, "deleted")) return false;
        String me = store.meId();
        String id = Json.str(post, "id");
        String author = Json.str(post, "userId");
        return !store.marks.has(HIDE_POST, me, id) && !store.marks.has(BLOCK, me, author);
    }

    /** Visible posts, newest first. */
    List<JsonObject> newestPosts() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : posts().all()) if (visible(p)) out.add(p);
        out.sort(Comparator.comparingLong((JsonObject p) -> Json.lng(p, "createdAt", 0)).reversed());
        return out;
    }

    List<JsonElement> postList(List<JsonObject> posts) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject p : posts) out.add(post(p));
        return out;
    }

    /** CircleDynamicBean. */
    JsonObject post(JsonObject p) {
        String id = Json.str(p, "id");
        String me = store.meId();
        JsonObject o = Json.obj("id", id, "objectId", id);
        copy(p, o, "content", "contentLink", "createdAt", "images", "video", "overlay", "badge", "webpageLink",
            "location", "type", "price", "goodsQuality", "goodsSize", "goodsSizeList", "goodsType", "goodsAddress", "talkId",
            "activityId", "discussId", "seriesId");
        if (!o.has("images")) o.add("images", new JsonArray());
        o.add("user", user(Json.str(p, "userId")));
        String talkId = Json.str(p, "talkId");
        if (talkId != null && topics().get(talkId) != null) o.add("topic", topicBean(topics().get(talkId)));
        String productId = Json.str(p, "productId");
        if (productId != null && products().get(productId) != null) o.add("product", product(products().get(productId)));
        JsonObject hot = hotComment(id);
        if (hot != null) o.add("hotComment", hot);
        o.addProperty("favorCount", store.marks.count(FAVOR_POST, id));
        int comments = 0;
        for (JsonObject c : comments().where("postId", id)) if (!Json.bool(c, "deleted")) comments++;
        o.addProperty("commentCount", comments);
        o.addProperty("isFavored", store.marks.has(FAVOR_POST, me, id));
        o.addProperty("favored", store.marks.has(FAVOR_POST, me, id));
        o.addProperty("collected", store.marks.has(COLLECT_POST, me, id));
        o.addProperty("isInMineItem", id != null && me != null && me.equals(Json.str(p, "userId")));
        JsonArray votes = Json.arr(p, "votes");
        if (votes.size() > 0) o.add("votes", voteOptions(id, votes));
        return o;
    }

    /** VoteOptionEntity list: each option with its count and whether the signed-in user chose it. */
    JsonArray voteOptions(String postId, JsonArray options) {
        JsonArray out = new JsonArray();
        String me = store.meId();
        for (JsonObject v : Json.objects(options)) {
            String key = postId + "/" + Json.str(v, "id");
            out.add(Json.obj("id", v.get("id"), "content", v.get("content"),
                "count", store.marks.count(VOTE, key), "voted", store.marks.has(VOTE, me, key)));
        }
        return out;
    }

    // ---- comments ----

    /** Top-level comments whose field (postId, productId, seriesId) is id, oldest first. */
    List<JsonObject> commentsOf(String field, String id) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : comments().where(field, id)) {
            if (!Json.bool(c, "deleted") && Json.str(c, "mainId") == null) out.add(c);
        }
        return out;
    }

    /** The replies under a top-level comment, oldest first. */
    List<JsonObject> repliesOf(String commentId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : comments().where("mainId", commentId)) if (!Json.bool(c, "deleted")) out.add(c);
        return out;
    }

    /** CircleDynamicDetailCommentsBean; with the first two replies when withReplies. */
    JsonObject comment(JsonObject c, boolean withReplies) {
        String id = Json.str(c, "id");
        JsonObject o = Json.obj("objectId", id, "id", id);
        copy(c, o, "mainId", "content", "createdAt", "staticImg", "dynamicImg", "hotComment", "score");
        o.add("user", user(Json.str(c, "userId")));
        String mentioned = Json.str(c, "mentionedId");
        if (mentioned != null) {
            JsonObject m = comments().get(mentioned);
            o.add("mentioned", Json.obj("mentionedId", mentioned,
                "user", m == null ? null : user(Json.str(m, "userId"))));
        }
        List<JsonObject> replies = repliesOf(id);
        o.addProperty("subCommentsCount", replies.size());
        JsonArray subs = new JsonArray();
        if (withReplies) {
            for (int i = 0; i < replies.size() && i < 2; i++) subs.add(comment(replies.get(i), false));
        }
        o.add("subComments", subs);
        o.addProperty("favorCount", store.marks.count(FAVOR_COMMENT, id));
        o.addProperty("favored", store.marks.has(FAVOR_COMMENT, store.meId(), id));
        return o;
    }

    /** HotComment of a post: its most liked top-level comment, if any has a like. */
    JsonObject hotComment(String postId) {
        JsonObject best = null;
        int bestCount = 0;
        for (JsonObject c : commentsOf("postId", postId)) {
            int n = store.marks.count(FAVOR_COMMENT, Json.str(c, "id"));
            if (n > bestCount) {
                best = c;
                bestCount = n;
            }
        }
        if (best == null) return null;
        String id = Json.str(best, "id");
        return Json.obj("id", id, "content", best.get("content"), "userMap", userMap(Json.str(best, "userId")),
            "favored", store.marks.has(FAVOR_COMMENT, store.meId(), id), "favorCount", bestCount,
            "staticImg", best.get("staticImg"), "dynamicImg", best.get("dynamicImg"));
    }

    // ---- topics ----

    /** CircleTopicBean: the topic shown on a post. */
    JsonObject topicBean(JsonObject t) {
        String id = Json.str(t, "id");
        JsonObject o = Json.obj("objectId", id, "id", id);
        copy(t, o, "name", "desc", "imageUrl", "composeType", "placeholders");
        o.addProperty("subscribed", store.marks.has(FOLLOW_TALK, store.meId(), id));
        return o;
    }

    /** TalkTopicEntity, with the topic's three newest posts as TopicPost. */
    JsonObject topic(JsonObject t) {
        String id = Json.str(t, "id");
        JsonObject o = Json.without(t, "marks");
        o.addProperty("title", Json.str(t, "name"));
        List<JsonObject> posts = new ArrayList<>();
        for (JsonObject p : newestPosts()) if (id.equals(Json.str(p, "talkId"))) posts.add(p);
        List<String> avatars = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        JsonArray topicPosts = new JsonArray();
        for (JsonObject p : posts) {
            String uid = Json.str(p, "userId");
            if (!seen.contains(uid) && seen.size() < 3) {
                seen.add(uid);
                JsonObject u = store.users().get(uid);
                if (u != null && Json.str(u, "avatarUrl") != null) avatars.add(Json.str(u, "avatarUrl"));
            }
            if (topicPosts.size() < 3) {
                JsonArray images = Json.arr(p, "images");
                topicPosts.add(Json.obj("content", p.get("content"), "createdAt", p.get("createdAt"),
                    "showImage", images.size() > 0 ? Json.str(images.get(0).getAsJsonObject(), "url") : null,
                    "user", Json.obj("id", uid, "nickName", userMap(uid).get("nickName"),
                        "avatarUrl", userMap(uid).get("avatarUrl"))));
            }
        }
        int followers = store.marks.count(FOLLOW_TALK, id);
        o.addProperty("userCountStr", (followers + Json.integer(t, "baseUserCount", 0)) + "人参与");
        o.add("latestUserAvatarUrls", Json.el(avatars));
        o.add("posts", topicPosts);
        o.addProperty("postCount", posts.size());
        boolean followed = store.marks.has(FOLLOW_TALK, store.meId(), id);
        o.addProperty("followed", followed);
        o.addProperty("subscribed", followed);
        o.addProperty("isMutual", followed);
        return o;
    }

    // ---- products ----

    /** HomeBrandBean. */
    JsonObject brand(String id) {
        JsonObject b = brands().get(id);
        if (b == null) return null;
        JsonObject o = b.deepCopy();
        o.addProperty("objectId", id);
        return o;
    }

    /** HomeProduct: a sneaker or release with its counts and the signed-in user's marks. */
    JsonObject product(JsonObject p) {
        String id = Json.str(p, "id");
        String me = store.meId();
        JsonObject o = Json.without(p, "raffles", "priceList", "pics");
        o.addProperty("objectId", id);
        String brandId = Json.str(p, "brandId");
        if (brandId != null) o.add("brand", brand(brandId));
        o.addProperty("raffleCount", Json.arr(p, "raffles").size());
        o.addProperty("commentCount", commentsOf("productId", id).size());
        o.addProperty("likeCount", store.marks.count("likeProduct", id));
        o.addProperty("dislikeCount", store.marks.count("dislikeProduct", id));
        o.addProperty("liked", store.marks.has("likeProduct", me, id));
        o.addProperty("disliked", store.marks.has("dislikeProduct", me, id));
        o.addProperty("subscribeCount", store.marks.count("remindProduct", id));
        o.addProperty("subscribed", store.marks.has("remindProduct", me, id));
        o.addProperty("favored", store.marks.has("likeProduct", me, id));
        o.addProperty("reminded", store.marks.has("remindProduct", me, id));
        List<String> avatars = new ArrayList<>();
        for (String u : store.marks.users("remindProduct", id)) {
            JsonObject user = store.users().get(u);
            if (user != null && Json.str(user, "avatarUrl") != null && avatars.size() < 3) avatars.add(Json.str(user, "avatarUrl"));
        }
        o.add("avatarUrls", Json.el(avatars));
        o.add("extraImageUrls", Json.arr(p, "pics").deepCopy());
        if (!o.has("videoMaps")) o.add("videoMaps", new JsonArray());
        int deals = 0;
        for (JsonObject post : posts().where("productId", id)) if ("deal".equals(Json.str(post, "type")) && visible(post)) deals++;
        o.addProperty("dealCount", deals);
        return o;
    }

    // ---- helpers ----

    static void copy(JsonObject from, JsonObject to, String... keys) {
        if (from == null) return;
        for (String k : keys) {
            JsonElement e = from.get(k);
            if (e != null && !e.isJsonNull()) to.add(k, e.deepCopy());
        }
    }

    /** {"list": [...], "nextKey": n} for one page of already built items. */
    static JsonObject listPage(List<? extends JsonElement> all, Long cursor, String listKey) {
        Json.Page p = Json.page(all, cursor);
        return Json.obj(listKey, p.items, "nextKey", p.next);
    }
}
