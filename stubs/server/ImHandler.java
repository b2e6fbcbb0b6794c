// Stand-in for the app's REST server (/xserver/...): the user's message centre. The notice list
// holds the notices of data/messages.json and, as they happen, notices of comments on the user's
// posts and replies to the user's comments (type "interaction", the 评论回复 tab's); the chat (conversations) itself runs
// through the IM SDK's stand-in, not this server. Notification options are kept per user. The IM SDK's
// stand-in fetches the system notices to the signed-in user from /im/messages (the IM server's side).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class ImHandler {

    private final Store store;

    ImHandler(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.get("/xserver/community/user/message", this::notices);
        r.get("/xserver/community/message/options/find", this::options);
        r.post("/xserver/community/message/options/update", this::updateOptions);
        r.get("/im/messages", this::imMessages);
    }

    /**
     * The IM server's side, for the IM SDK's stand-in (which fetches it when the app starts its IM):
     * the system notices of data/messages.json to the signed-in user as messages of the SYSTEM
     * conversation "systemSales" (the one SystemNoticeViewModel reads), each a command notification
     * (RC:CmdNtf) whose data is the notice as SystemNoticeBean JSON ({title, body, link, messageId}).
     */
    private Object imMessages(Req req) {
        String me = Json.str(store.needMe(), "id");
        JsonArray out = new JsonArray();
        for (JsonObject n : Json.objects(Json.arr(store.file("messages"), "notices"))) {
            String to = Json.str(n, "userId");
            if (!"system".equals(Json.str(n, "type")) || (to != null && !to.equals(me))) continue;
            JsonObject data = Json.obj("title", n.get("title"), "body", n.get("content"), "link", n.get("link"), "messageId", n.get("id"));
            out.add(Json.obj("uid", n.get("id"), "conversationType", "SYSTEM", "targetId", "systemSales", "objectName", "RC:CmdNtf",
                "content", Json.obj("name", "notice", "data", data.toString()), "sentTime", n.get("createdAt")));
        }
        return out;
    }

    private Object notices(Req req) {
        String me = Json.str(store.needMe(), "id");
        String type = req.str("type");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject n : Json.objects(Json.arr(store.file("messages"), "notices"))) {
            String to = Json.str(n, "userId");
            if (to != null && !to.equals(me)) continue;
            all.add(Json.without(n, "userId"));
        }
        Table posts = store.table("community", "posts", "帖子");
        Table comments = store.table("community", "comments", "评论");
        for (JsonObject c : comments.all()) {
            String author = Json.str(c, "userId");
            if (me.equals(author) || Json.bool(c, "deleted")) continue;
            String nick = Json.str(store.users().get(author), "nickName");
            String mentioned = Json.str(c, "mentionedId");
            JsonObject answered = mentioned == null ? null : comments.get(mentioned);
            JsonObject post = posts.get(Json.str(c, "postId"));
            String title = null;
            if (answered != null && me.equals(Json.str(answered, "userId"))) title = nick + " 回复了你的评论";
            else if (answered == null && post != null && me.equals(Json.str(post, "userId"))) title = nick + " 评论了你的帖子";
            if (title != null) {
                all.add(Json.obj("id", "n-" + Json.str(c, "id"), "type", "interaction", "title", title, "content", c.get("content"),
                    "createdAt", c.get("createdAt"), "postId", c.get("postId"), "commentId", c.get("id"), "userId", author));
            }
        }
        List<JsonElement> items = new ArrayList<>();
        all.sort(Comparator.comparingLong((JsonObject o) -> Json.lng(o, "createdAt", 0)).reversed());
        for (JsonObject n : all) {
            if (type != null && !type.isEmpty() && !type.equals(Json.str(n, "type"))) continue;
            items.add(n);
        }
        Json.Page p = Json.page(items, req.lng("nextKey"));
        return Json.obj("data", p.items, "nextKey", p.next, "littleHelper", store.copy("messages", "littleHelper"));
    }

    private JsonObject optionsOf(String user) {
        JsonObject all = store.live("messages", "options");
        JsonObject mine = Json.obj(all, user);
        if (mine == null) {
            mine = store.copy("messages", "defaultOptions").getAsJsonObject();
            all.add(user, mine);
        }
        return mine;
    }

    private Object options(Req req) {
        String me = Json.str(store.needMe(), "id");
        JsonObject o = optionsOf(me).deepCopy();
        String talkId = req.str("userId");
        if (talkId != null) o.addProperty("userId", talkId);
        return o;
    }

    /** Sets the options sent ({"notify": false}, {"comment": true}...): only booleans are taken. */
    private Object updateOptions(Req req) {
        String me = Json.str(store.needMe(), "id");
        JsonElement body = req.body();
        if (body == null || !body.isJsonObject() || body.getAsJsonObject().size() == 0) throw ApiError.missing("notify");
        JsonObject mine = optionsOf(me);
        for (Map.Entry<String, JsonElement> e : body.getAsJsonObject().entrySet()) {
            if (!e.getValue().isJsonPrimitive() || !e.getValue().getAsJsonPrimitive().isBoolean()) {
                throw new ApiError(ApiError.BAD_REQUEST, "选项应为 true/false: " + e.getKey());
            }
            mine.add(e.getKey(), e.getValue());
        }
        return "ok";
    }
}
