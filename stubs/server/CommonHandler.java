// Stand-in for the app's REST server (/xserver/...): app-wide config and common calls. The app
// config (home/appconfig: updateConfig, review, monitorHidden, moutai, mineMenu), share and emoji
// config, the A/B switch and the common-info URLs come from data/config.json; the upload endpoints
// hand out URLs on the stand-in itself (/files/...), where the app then PUTs the files; activity
// passwords, tracking and install reports are kept in memory.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.List;

final class CommonHandler {

    private final Store store;

    CommonHandler(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.get("/xserver/home/appconfig", req -> store.copy("config", "appconfig"));
        r.get("/xserver/home/share/config", req -> store.copy("config", "shareConfig"));
        r.get("/xserver/home/emoji/config", req -> store.copy("config", "emojiConfig"));
        r.get("/xserver/home/abtest/config", req -> store.copy("config", "abtest"));
        r.get("/xserver/common/info", this::commonInfo);
        r.get("/xserver/oss/url", this::uploadUrl);
        r.post("/xserver/oss/urls", this::uploadUrls);
        r.post("/xserver/activity/parse/pwd", this::parsePassword);
        r.post("/xserver/activity/result/save", req -> record("activityResults", req));
        r.post("/xserver/activity/action/save", req -> record("activityActions", req));
        r.post("/xserver/user/openinstall", req -> record("installs", req));
        r.get("/xserver/blank/track", req -> record("tracks", req));
        r.post("/xserver/blank/track", req -> record("tracks", req));
    }

    /** {url} of a common-info key; "serverTime" answers the server's clock in milliseconds. */
    private Object commonInfo(Req req) {
        String type = req.need("type");
        if (type.equals("serverTime")) return store.now();
        JsonObject info = Json.obj(Json.obj(store.file("config"), "commonInfo"), type);
        if (info == null) throw ApiError.notFound("配置", type);
        return info.deepCopy();
    }

    private Object uploadUrl(Req req) {
        String name = req.need("filename");
        String type = req.str("filetype");
        return signedUrl(type == null ? "image" : type, name);
    }

    private Object uploadUrls(Req req) {
        String type = req.str("type");
        List<String> names = req.strings("filenames");
        if (names.isEmpty()) throw ApiError.missing("filenames");
        JsonArray out = new JsonArray();
        for (String name : names) out.add(signedUrl(type == null ? "file" : type, name));
        return out;
    }

    /** A URL on the stand-in to PUT the file to; without its query string it is where the file is read. */
    private String signedUrl(String folder, String filename) {
        String clean = filename.replaceAll("[^A-Za-z0-9._-]", "_");
        String safeFolder = folder.replaceAll("[^A-Za-z0-9_-]", "_");
        String id = store.newId("f");
        return store.base + "/files/" + safeFolder + "/" + id + "-" + clean + "?signature=" + id;
    }

    /** An activity password pasted into the app: the dialog of the activity whose code it holds. */
    private Object parsePassword(Req req) {
        String text = req.need("pwd", "text", "content", "code");
        JsonObject pwds = Json.obj(store.file("config"), "activityPasswords");
        if (pwds != null) {
            for (String code : pwds.keySet()) {
                if (text.contains(code)) return pwds.get(code).deepCopy();
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "口令无效");
    }

    /** Keeps what the app reports (tracking, activity actions, install data) in config.json's tree. */
    private Object record(String key, Req req) {
        JsonObject cfg = store.file("config");
        if (!cfg.has(key)) cfg.add(key, new JsonArray());
        JsonObject entry = Json.obj("userId", store.meId(), "at", store.now(),
            "body", req.body() == null ? null : req.body().deepCopy(), "action", req.str("action"),
            "postId", req.str("postId"), "type", req.str("type"));
        cfg.getAsJsonArray(key).add(entry);
        return "ok";
    }
}
