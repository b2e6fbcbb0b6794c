// Stand-in for the app's REST server (/xserver/...): the bargain-price (bp) helpers. A shared
// text or short link resolves to the link and the goods listed for it in data/config.json
// ("bpLinks"); reports are kept in memory.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class BpHandler {

    private final Store store;

    BpHandler(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.post("/xserver/bp/resolve/tkl", req -> Json.str(find(req.need("link")), "link"));
        r.post("/xserver/bp/resolve/common", this::goods);
        r.post("/xserver/bp/report", this::report);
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
