// Stand-in for the app's REST server (/xserver/...): the user's own pages. Profiles with their
// counts; following and unfollowing (the follow, fan and mutual lists read it back, and the
// profiles' follow flags and counts); the user's posts by kind and collected posts; credits
// (check-in, tasks, redeeming, history), the mall, medals, collections and VIP privileges from
// data/mine.json. Credits are kept on the user record ("credits").
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.TimeZone;

final class MineHandler {

    private final Store store;
    private final Views views;

    MineHandler(Store store, Views views) {
        this.store = store;
        this.views = views;
    }

    void register(Router r) {
        r.get("/xserver/community/userdetail", req -> profile(req.need("userId")));
        r.get("/xserver/user/mine/info", req -> profile(Json.str(store.needMe(), "id")).toString());
        r.get("/xserver/user/mine/detail", this::mineDetail);
        r.post("/xserver/community/relation", this::follow);
        r.get("/xserver/community/relation/me", req -> users(reversed(store.marks.targets(Views.FOLLOW, user(req))), req));
        r.get("/xserver/community/relation/followme", req -> users(reversed(store.marks.users(Views.FOLLOW, user(req))), req));
        r.get("/xserver/community/relation/mutual", this::mutual);
        r.get("/xserver/community/favor/post/page", this::postLikers);
        r.get("/xserver/community/favor/comment/page", this::commentLikers);
        r.get("/xserver/community/post/personal/page", req -> userPosts(req, null));
        r.get("/xserver/community/post/deal/page", req -> userPosts(req, "deal"));
        r.get("/xserver/community/post/shoes/page", req -> userPosts(req, "series"));
        r.get("/xserver/community/post/collect/page", this::collected);
        r.get("/xserver/user/credit/retrieve", req -> Json.obj("credits", credits(store.needMe())));
        r.get("/xserver/user/credits/center", this::creditCenter);
        r.get("/xserver/user/credit/page", this::creditRecords);
        r.get("/xserver/user/credit/get", this::claimTask);
        r.get("/xserver/user/credit/product/detail", req -> scoreProduct(req.need("id")).deepCopy());
        r.post("/xserver/user/credit/product/redeem", this::redeemProduct);
        r.post("/xserver/user/credit/consign", this::consign);
        r.post("/xserver/user/fortune/checkin", this::fortuneCheckIn);
        r.post("/xserver/user/fortune/alert/switch", this::fortuneAlert);
        r.post("/xserver/user/task/detect", this::detectTask);
        r.get("/xserver/mall/init", this::mall);
        r.post("/xserver/mall/checkin", this::mallCheckIn);
        r.post("/xserver/mall/redeem", this::mallRedeem);
        r.get("/xserver/user/achievement/list", this::medals);
        r.get("/xserver/user/achievement/detail", this::medalDetail);
        r.get("/xserver/user/achievement/receivable", this::receivable);
        r.post("/xserver/user/achievement/receive", this::receiveMedal);
        r.post("/xserver/user/achievement/choose", this::chooseMedal);
        r.get("/xserver/nft/collection/detail", req -> collection(req.need("id")).deepCopy());
        r.get("/xserver/nft/collection/personal/page", this::collections);
        r.post("/xserver/user/avatar/nft/equip", this::equipCollection);
        r.get("/xserver/user/privilege/list", req -> store.copy("mine", "privileges"));
        r.get("/xserver/user/privilege/detail/list", req -> store.copy("mine", "privilegeDetails"));
    }

    private String user(Req req) {
        return Json.str(store.users().need(req.need("userId")), "id");
    }

    private static List<String> reversed(List<String> ids) {
        List<String> out = new ArrayList<>();
        for (int i = ids.size() - 1; i >= 0; i--) out.add(ids.get(i));
        return out;
    }

    // ---- profiles and follows ----

    /** AccountBriefEntity with the profile's counts. */
    private JsonObject profile(String userId) {
        JsonObject u = store.users().need(userId);
        if (Json.bool(u, "cancelled")) throw ApiError.notFound("用户", userId);
        int posts = 0;
        int likes = 0;
        for (JsonObject p : views.posts().where("userId", userId)) {
            if (Json.bool(p, "deleted")) continue;
            posts++;
            likes += store.marks.count(Views.FAVOR_POST, Json.str(p, "id"));
        }
        JsonObject o = Json.obj("id", userId, "objectId", userId, "nickName", u.get("nickName"), "avatarUrl", u.get("avatarUrl"),
            "desc", u.get("desc"), "isVip", Json.bool(u, "isVip"), "userInfo", views.user(userId),
            "followCount", store.marks.targets(Views.FOLLOW, userId).size(), "fansCount", store.marks.count(Views.FOLLOW, userId),
            "postCount", posts, "favorCount", likes, "medal", Json.obj(u, "medal") == null ? null : u.get("medal"));
        return o;
    }

    private Object mineDetail(Req req) {
        String id = req.str("userId");
        if (id == null || id.isEmpty()) id = Json.str(store.needMe(), "id");
        return profile(Json.str(store.users().need(id), "id")).toString();
    }

    /** Follows or unfollows userId; answers that user's follower count. */
    private Object follow(Req req) {
        String me = Json.str(store.needMe(), "id");
        String target = Json.str(store.users().need(req.need("userId")), "id");
        if (target.equals(me)) throw new ApiError(ApiError.BAD_REQUEST, "不能关注自己");
        boolean on = req.needBool("follow");
        if (on && store.marks.has(Views.BLOCK, target, me)) throw new ApiError(ApiError.FORBIDDEN, "对方已将你屏蔽");
        store.marks.set(Views.FOLLOW, me, target, on);
        return store.marks.count(Views.FOLLOW, target);
    }

    /** MineFollowEntity {users, nextKey}: newest relation first. */
    private Object users(List<String> ids, Req req) {
        List<JsonElement> rows = new ArrayList<>();
        for (String id : ids) {
            JsonObject u = store.users().get(id);
            if (u != null && !Json.bool(u, "cancelled")) rows.add(views.accountBrief(id));
        }
        return Views.listPage(rows, req.lng("nextKey"), "users");
    }

    private Object mutual(Req req) {
        String me = Json.str(store.needMe(), "id");
        List<String> ids = new ArrayList<>();
        for (String id : reversed(store.marks.targets(Views.FOLLOW, me))) {
            if (store.marks.has(Views.FOLLOW, id, me)) ids.add(id);
        }
        return users(ids, req);
    }

    private Object postLikers(Req req) {
        JsonObject p = views.posts().need(req.need("postId"));
        return users(reversed(store.marks.users(Views.FAVOR_POST, Json.str(p, "id"))), req);
    }

    private Object commentLikers(Req req) {
        JsonObject c = views.comments().need(req.need("commentId"));
        return users(reversed(store.marks.users(Views.FAVOR_COMMENT, Json.str(c, "id"))), req);
    }

    // ---- posts ----

    /** UserPostsEntity: a user's posts, newest first, of one kind (or of the postType asked). */
    private Object userPosts(Req req, String type) {
        String userId = user(req);
        String postType = req.str("postType");
        String wanted = type != null ? type : postType == null || postType.isEmpty() ? null : postType;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : views.newestPosts()) {
            if (!userId.equals(Json.str(p, "userId"))) continue;
            if (wanted != null && !wanted.equals(Json.str(p, "type"))) continue;
            found.add(p);
        }
        return Views.listPage(views.postList(found), req.lng("nextKey"), "list");
    }

    private Object collected(Req req) {
        String me = Json.str(store.needMe(), "id");
        boolean deals = req.bool("isDeal", false);
        List<JsonObject> found = new ArrayList<>();
        for (String id : reversed(store.marks.targets(Views.COLLECT_POST, me))) {
            JsonObject p = views.posts().get(id);
            if (p == null || !views.visible(p)) continue;
            if (deals != "deal".equals(Json.str(p, "type"))) continue;
            found.add(p);
        }
        return Views.listPage(views.postList(found), req.lng("nextKey"), "list");
    }

    // ---- credits ----

    private static int credits(JsonObject u) {
        return Json.integer(u, "credits", 0);
    }

    private Table creditLog() {
        return store.table("mine", "creditRecords", "积分记录");
    }

    private void addCredits(JsonObject u, int amount, String event) {
        if (credits(u) + amount < 0) throw new ApiError(ApiError.BAD_REQUEST, "积分不足");
        u.addProperty("credits", credits(u) + amount);
        creditLog().add(Json.obj("id", store.newId("cr"), "userId", u.get("id"), "eventName", event, "amount", amount,
            "createdAt", store.now()));
    }

    private long today() {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
        c.setTimeInMillis(store.now());
        return c.get(Calendar.YEAR) * 1000L + c.get(Calendar.DAY_OF_YEAR);
    }

    private JsonObject tasks() {
        return store.live("mine", "tasks");
    }

    private Object creditCenter(Req req) {
        JsonObject me = store.needMe();
        JsonArray taskList = new JsonArray();
        JsonArray done = Json.arr(me, "doneTasks");
        for (String id : tasks().keySet()) {
            JsonObject t = tasks().getAsJsonObject(id).deepCopy();
            t.addProperty("id", id);
            t.addProperty("done", Json.strings(done).contains(id));
            taskList.add(t);
        }
        return Json.obj("userInfo", Json.obj("credits", credits(me), "checkedIn", Json.lng(me, "fortuneDay", 0) == today(),
                "alert", Json.bool(me, "fortuneAlert")),
            "products", store.copy("mine", "scoreProducts"), "tasks", taskList);
    }

    /** ScoreRecordEntity page, newest first; eventType "income" or "expense" keeps one sign. */
    private Object creditRecords(Req req) {
        String me = Json.str(store.needMe(), "id");
        String type = req.str("eventType");
        List<JsonObject> rows = new ArrayList<>(creditLog().where("userId", me));
        rows.sort(Comparator.comparingLong((JsonObject o) -> Json.lng(o, "createdAt", 0)).reversed());
        List<JsonElement> items = new ArrayList<>();
        for (JsonObject o : rows) {
            int amount = Json.integer(o, "amount", 0);
            if ("income".equals(type) && amount < 0 || "expense".equals(type) && amount >= 0) continue;
            items.add(Json.without(o, "userId"));
        }
        return Views.listPage(items, req.lng("nextKey"), "list");
    }

    /** Credits of a task, once per user. */
    private Object claimTask(Req req) {
        JsonObject me = store.needMe();
        String id = req.need("taskId");
        JsonObject task = Json.obj(tasks(), id);
        if (task == null) throw ApiError.notFound("任务", id);
        JsonArray done = Json.arr(me, "doneTasks");
        if (!me.has("doneTasks")) me.add("doneTasks", done);
        if (Json.strings(done).contains(id)) throw new ApiError(ApiError.CONFLICT, "奖励已领取");
        int amount = Json.integer(task, "credits", 0);
        addCredits(me, amount, Json.str(task, "name"));
        done.add(id);
        return "+" + amount;
    }

    private JsonObject scoreProduct(String id) {
        for (JsonObject p : Json.objects(Json.arr(store.file("mine"), "scoreProducts"))) {
            if (id.equals(Json.str(p, "id"))) return p;
        }
        throw ApiError.notFound("兑换商品", id);
    }

    private Object redeemProduct(Req req) {
        JsonObject me = store.needMe();
        JsonObject p = scoreProduct(req.need("id", "productId"));
        int stock = Json.integer(p, "stock", 0);
        if (stock <= 0) throw new ApiError(ApiError.CONFLICT, "已兑完");
        addCredits(me, -Json.integer(p, "cost", 0), "兑换 " + Json.str(p, "name"));
        p.addProperty("stock", stock - 1);
        p.addProperty("soldOut", stock - 1 <= 0);
        return Json.obj("success", true, "credits", credits(me));
    }

    private Object consign(Req req) {
        JsonObject me = store.needMe();
        JsonObject cfg = store.file("mine");
        if (!cfg.has("consignments")) cfg.add("consignments", new JsonArray());
        cfg.getAsJsonArray("consignments").add(Json.obj("userId", me.get("id"), "body", req.body() == null ? null : req.body().deepCopy(),
            "at", store.now()));
        return "ok";
    }

    /** The daily fortune check-in: credits once a day. */
    private Object fortuneCheckIn(Req req) {
        JsonObject me = store.needMe();
        if (Json.lng(me, "fortuneDay", 0) == today()) throw new ApiError(ApiError.CONFLICT, "今天已经签到过了");
        me.addProperty("fortuneDay", today());
        addCredits(me, Json.integer(store.file("mine"), "checkInCredits", 5), "每日签到");
        return Json.obj("credits", credits(me), "checkedIn", true);
    }

    private Object fortuneAlert(Req req) {
        JsonObject me = store.needMe();
        Boolean on = req.bool("alert", "open", "enable", "on", "switch");
        if (on == null) throw ApiError.missing("alert");
        me.addProperty("fortuneAlert", on);
        return "ok";
    }

    private Object detectTask(Req req) {
        JsonObject me = store.needMe();
        String id = req.str("taskId", "type", "id");
        JsonArray seen = Json.arr(me, "detectedTasks");
        if (!me.has("detectedTasks")) me.add("detectedTasks", seen);
        if (id != null) seen.add(id);
        return "ok";
    }

    // ---- mall ----

    private Object mall(Req req) {
        JsonObject me = store.needMe();
        JsonObject m = store.copy("mine", "mall").getAsJsonObject();
        m.addProperty("totalCredits", credits(me));
        m.addProperty("checkedIn", Json.lng(me, "mallDay", 0) == today());
        m.addProperty("checkInDays", Json.integer(me, "mallDays", 0));
        return m;
    }

    private Object mallCheckIn(Req req) {
        JsonObject me = store.needMe();
        if (Json.lng(me, "mallDay", 0) == today()) throw new ApiError(ApiError.CONFLICT, "今天已经签到过了");
        int days = Json.integer(me, "mallDays", 0);
        JsonArray table = Json.arr(Json.obj(store.file("mine"), "mall"), "credits");
        int amount = table.size() == 0 ? 1 : Integer.parseInt(table.get(days % table.size()).getAsString());
        me.addProperty("mallDay", today());
        me.addProperty("mallDays", days + 1);
        addCredits(me, amount, "商城签到");
        return "+" + amount;
    }

    private Object mallRedeem(Req req) {
        JsonObject me = store.needMe();
        String id = req.need("id", "objectId", "redeemId");
        for (JsonObject r : Json.objects(Json.arr(Json.obj(store.file("mine"), "mall"), "redeems"))) {
            if (id.equals(Json.str(r, "objectId"))) {
                addCredits(me, -Json.integer(r, "cost", 0), "兑换 " + Json.str(r, "name"));
                return "兑换成功";
            }
        }
        throw ApiError.notFound("兑换项", id);
    }

    // ---- medals ----

    private JsonObject medal(String id) {
        for (JsonObject m : Json.objects(Json.arr(store.file("mine"), "medals"))) if (id.equals(Json.str(m, "id"))) return m;
        throw ApiError.notFound("勋章", id);
    }

    private List<String> owned(JsonObject u) {
        return Json.strings(Json.arr(u, "medals"));
    }

    /** MedalListBean: list holds the ids of the user's medals, medals every medal with owned/wearing. */
    private Object medals(Req req) {
        JsonObject u = store.users().need(req.need("userId"));
        List<String> mine = owned(u);
        JsonArray medals = new JsonArray();
        for (JsonObject m : Json.objects(Json.arr(store.file("mine"), "medals"))) {
            JsonObject o = m.deepCopy();
            o.addProperty("owned", mine.contains(Json.str(m, "id")));
            o.addProperty("wearing", Json.str(m, "id").equals(Json.str(u, "medalId")));
            medals.add(o);
        }
        return Json.obj("list", Json.el(mine), "medals", medals, "user", views.user(Json.str(u, "id")));
    }

    private Object medalDetail(Req req) {
        JsonObject u = store.users().need(req.need("userId"));
        JsonObject m = medal(req.need("achievementId")).deepCopy();
        m.addProperty("owned", owned(u).contains(Json.str(m, "id")));
        m.addProperty("wearing", Json.str(m, "id").equals(Json.str(u, "medalId")));
        return Json.obj("list", Json.arr(Json.str(m, "id")), "medal", m);
    }

    /** Medals the user may receive (listed in their record's "receivable") and not yet has. */
    private List<String> receivableOf(JsonObject u) {
        List<String> out = new ArrayList<>();
        for (String id : Json.strings(Json.arr(u, "receivable"))) if (!owned(u).contains(id)) out.add(id);
        return out;
    }

    private Object receivable(Req req) {
        return Json.obj("isHaveNew", !receivableOf(store.needMe()).isEmpty());
    }

    private Object receiveMedal(Req req) {
        JsonObject me = store.needMe();
        String id = Json.str(medal(req.need("achievementId", "id")), "id");
        if (!receivableOf(me).contains(id)) throw new ApiError(ApiError.FORBIDDEN, "尚未达成该勋章");
        JsonArray medals = Json.arr(me, "medals");
        if (!me.has("medals")) me.add("medals", medals);
        medals.add(id);
        return "ok";
    }

    private Object chooseMedal(Req req) {
        JsonObject me = store.needMe();
        String id = Json.str(medal(req.need("achievementId", "id")), "id");
        if (!owned(me).contains(id)) throw new ApiError(ApiError.FORBIDDEN, "尚未获得该勋章");
        me.addProperty("medalId", id);
        me.add("medal", medal(id).deepCopy());
        return "ok";
    }

    // ---- collections ----

    private Table collectionTable() {
        return store.table("mine", "collections", "藏品");
    }

    private JsonObject collection(String id) {
        return collectionTable().need(id);
    }

    private Object collections(Req req) {
        String userId = user(req);
        List<JsonElement> items = new ArrayList<>();
        for (JsonObject c : collectionTable().where("ownerId", userId)) items.add(Json.without(c, "ownerId"));
        return Views.listPage(items, req.lng("nextKey"), "list");
    }

    private Object equipCollection(Req req) {
        JsonObject me = store.needMe();
        JsonObject c = collection(req.need("id"));
        if (!Json.str(me, "id").equals(Json.str(c, "ownerId"))) throw new ApiError(ApiError.FORBIDDEN, "不是你的藏品");
        me.add("nftAvatarId", c.get("id"));
        me.add("nftAvatarUrl", c.has("imageCycleUrl") ? c.get("imageCycleUrl") : c.get("imageUrl"));
        return "ok";
    }
}
