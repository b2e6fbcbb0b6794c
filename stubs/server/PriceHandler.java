// Stand-in for the app's REST server (/xserver/...): price tracking. Products with their prices by
// size system, size and platform, price trends, brands with their categories, the price home (a
// banner, the brands, a hot list and products ranked) come from data/price.json. What the app
// writes reads back: a saved price reminder is in the user's reminder list until deleted.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class PriceHandler {

    private final Store store;

    PriceHandler(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.get("/xserver/price/home", this::home);
        r.get("/xserver/price/brand/categories", this::categories);
        r.get("/xserver/price/product/detail", this::detail);
        r.get("/xserver/price/product/trend", this::trend);
        r.get("/xserver/price/search/index", req -> searchIndex());
        r.get("/xserver/price/search", this::search);
        r.get("/xserver/price/remind/list", this::remindList);
        r.post("/xserver/price/remind/save", this::saveRemind);
        r.post("/xserver/price/remind/delete", this::deleteRemind);
    }

    private Table products() {
        return store.table("price", "products", "商品");
    }

    private Table brands() {
        return store.table("price", "brands", "品牌");
    }

    private Table platforms() {
        return store.table("price", "platforms", "平台");
    }

    private Table reminders() {
        return store.table("price", "reminders", "提醒");
    }

    /** A product as the lists show it (PriceProductBean): its lowest price over the platforms. */
    private JsonObject listProduct(JsonObject p) {
        JsonObject o = Json.obj("objectId", Json.str(p, "id"), "name", Json.str(p, "name"),
            "imageUrl", Json.str(p, "imageUrl"), "logoUrl", Json.str(p, "imageUrl"),
            "priceRange", Json.str(p, "priceRange"), "recommendDesc", Json.str(p, "recommendDesc"));
        JsonObject overview = Json.obj(p, "priceOverview");
        if (overview != null) o.add("priceOverview", overview.deepCopy());
        return o;
    }

    /** A product as the search and detail screens show it (HomeProduct). */
    private JsonObject homeProduct(JsonObject p) {
        JsonObject o = Json.obj("objectId", Json.str(p, "id"), "name", Json.str(p, "name"),
            "imageUrl", Json.str(p, "imageUrl"), "price", Json.str(p, "price"), "sku", Json.str(p, "sku"));
        JsonArray images = Json.arr(p, "extraImageUrls");
        if (images != null) o.add("extraImageUrls", images.deepCopy());
        return o;
    }

    private JsonObject platform(String id) {
        JsonObject p = platforms().need(id).deepCopy();
        p.add("objectId", p.remove("id"));
        return p;
    }

    private JsonObject brandBean(JsonObject b) {
        return Json.obj("objectId", Json.str(b, "id"), "name", Json.str(b, "name"), "imageUrl", Json.str(b, "imageUrl"));
    }

    // ---- home ----

    /** First page: hint, banner, brands, hot list and the first ranked products; later pages: ranked products. */
    private Object home(Req req) {
        Long cursor = req.lng("nextKey");
        List<JsonObject> ranked = new ArrayList<>();
        for (JsonObject p : products().all()) ranked.add(listProduct(p));
        Json.Page page = Json.page(ranked, cursor, Json.integer(store.file("price"), "rankPageSize", Json.PAGE_SIZE));
        JsonObject o = Json.obj("products", page.items, "nextKey", page.items.size() == 0 || page.next >= ranked.size() ? null : page.next);
        if (cursor == null) {
            JsonObject home = Json.obj(store.file("price"), "home");
            o.addProperty("searchHint", Json.str(home, "searchHint"));
            o.add("ads", home.get("ads").deepCopy());
            JsonArray bs = new JsonArray();
            for (JsonObject b : brands().all()) bs.add(brandBean(b));
            o.add("category", Json.obj("brands", bs));
            JsonArray hot = new JsonArray();
            for (String id : Json.strings(Json.arr(home, "hot"))) hot.add(listProduct(products().need(id)));
            o.add("hotRecommend", Json.obj("header", Json.str(home, "hotHeader"), "products", hot));
        }
        return o;
    }

    private List<JsonObject> categoriesOf(JsonObject brand) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : Json.objects(Json.arr(brand, "categories"))) {
            out.add(Json.obj("objectId", Json.str(c, "id"), "name", Json.str(c, "name"), "imageUrl", Json.str(c, "imageUrl")));
        }
        return out;
    }

    private Object categories(Req req) {
        JsonArray out = new JsonArray();
        for (JsonObject c : categoriesOf(brands().need(req.need("brandId")))) out.add(c);
        return out;
    }

    // ---- product prices ----

    /** The product's size system: the one asked for, else its first. */
    private JsonObject sizeType(JsonObject p, String sizeTypeId) {
        List<JsonObject> types = Json.objects(Json.arr(p, "sizeTypes"));
        if (types.isEmpty()) throw ApiError.notFound("尺码", sizeTypeId);
        if (sizeTypeId == null) return types.get(0);
        for (JsonObject t : types) {
            if (sizeTypeId.equals(Json.str(t, "id"))) return t;
        }
        throw ApiError.notFound("尺码", sizeTypeId);
    }

    private Object detail(Req req) {
        JsonObject p = products().need(req.need("productId"));
        JsonObject type = sizeType(p, req.str("sizeTypeId"));
        JsonArray pfs = new JsonArray();
        for (String id : Json.strings(Json.arr(p, "platformIds"))) pfs.add(platform(id));
        JsonArray types = new JsonArray();
        for (JsonObject t : Json.objects(Json.arr(p, "sizeTypes"))) {
            types.add(Json.obj("objectId", Json.str(t, "id"), "name", Json.str(t, "name")));
        }
        // one row per size: the platforms' bid prices (priceList) and ask prices (askPriceList), in platform order
        JsonArray items = new JsonArray();
        for (JsonObject s : Json.objects(Json.arr(type, "sizes"))) {
            JsonArray ask = new JsonArray();
            for (JsonElement e : Json.arr(s, "prices")) ask.add(e.getAsInt() > 0 ? String.valueOf(e.getAsInt()) : "-");
            items.add(Json.obj("size", Json.str(s, "size"), "priceList", Json.arr(s, "prices").deepCopy(), "askPriceList", ask));
        }
        return Json.obj("product", homeProduct(p), "platforms", pfs, "sizeTypes", types, "sizeTypeId", Json.str(type, "id"),
            "graphIntervals", store.copy("price", "graphIntervals"),
            "shareUrl", store.base + "/share/price/" + Json.str(p, "id"),
            "ads", Json.obj(store.file("price"), "home").get("ads").deepCopy(), "items", items);
    }

    /**
     * The trend per platform of one size: a point a day over the last interval days, from the
     * size's price at each platform and the product's daily change in percent.
     */
    private Object trend(Req req) {
        JsonObject p = products().need(req.need("productId"));
        JsonObject type = sizeType(p, req.need("sizeTypeId"));
        String size = req.need("size");
        int days = req.integer("interval", 7);
        JsonObject row = null;
        for (JsonObject s : Json.objects(Json.arr(type, "sizes"))) {
            if (size.equals(Json.str(s, "size"))) row = s;
        }
        if (row == null) throw ApiError.notFound("尺码", size);
        double change = Json.dbl(p, "dailyChange", 0) / 100.0;
        long dayMs = 24L * 3600 * 1000;
        long today = store.now() / dayMs * dayMs;
        List<String> ids = Json.strings(Json.arr(p, "platformIds"));
        JsonArray prices = Json.arr(row, "prices");
        JsonArray out = new JsonArray();
        for (int i = 0; i < ids.size() && i < prices.size(); i++) {
            int now = prices.get(i).getAsInt();
            if (now <= 0) continue;
            JsonObject pf = platform(ids.get(i));
            JsonArray data = new JsonArray();
            for (int d = days - 1; d >= 0; d--) {
                float price = (float) (now / Math.pow(1 + change, d));
                data.add(Json.obj("date", (today - d * dayMs) / 1000, "averagePrice", Math.round(price),
                    "highest", Math.round(price * 1.05f), "lowest", Math.round(price * 0.95f), "platformBean", pf));
            }
            out.add(Json.obj("platform", pf, "data", data));
        }
        return out;
    }

    // ---- search ----

    private Object searchIndex() {
        JsonArray out = new JsonArray();
        for (JsonObject b : brands().all()) {
            JsonArray cs = new JsonArray();
            for (JsonObject c : categoriesOf(b)) cs.add(c);
            out.add(Json.obj("objectId", Json.str(b, "id"), "name", Json.str(b, "name"), "categories", cs));
        }
        return out;
    }

    /** Products of the category, or whose name or sku holds the keyword (case ignored). */
    private Object search(Req req) {
        String keyword = req.str("keyword");
        String categoryId = req.str("categoryId");
        if ((keyword == null || keyword.trim().isEmpty()) && (categoryId == null || categoryId.isEmpty())) {
            throw ApiError.missing("keyword");
        }
        String k = keyword == null ? null : keyword.trim().toLowerCase(Locale.ROOT);
        JsonArray out = new JsonArray();
        for (JsonObject p : products().all()) {
            boolean hit;
            if (categoryId != null && !categoryId.isEmpty()) {
                hit = categoryId.equals(Json.str(p, "categoryId"));
            } else {
                String name = String.valueOf(Json.str(p, "name")).toLowerCase(Locale.ROOT);
                String sku = String.valueOf(Json.str(p, "sku")).toLowerCase(Locale.ROOT);
                hit = name.contains(k) || sku.contains(k);
            }
            if (hit) out.add(homeProduct(p));
        }
        return out;
    }

    // ---- reminders ----

    private JsonObject remindView(JsonObject r) {
        JsonObject p = products().need(Json.str(r, "productId"));
        JsonArray pfs = new JsonArray();
        for (String id : Json.strings(Json.arr(r, "platformIds"))) pfs.add(platform(id));
        return Json.obj("objectId", Json.str(r, "id"), "type", Json.str(r, "type"), "size", Json.str(r, "size"),
            "price", Json.str(r, "price"), "tintColor", "rise".equals(Json.str(r, "type")) ? "#FF6C6C" : "#39C38B",
            "product", listProduct(p), "platforms", pfs);
    }

    /** The user's reminders, newest first. */
    private Object remindList(Req req) {
        String me = Json.str(store.needMe(), "id");
        List<JsonObject> mine = new ArrayList<>();
        List<JsonObject> all = reminders().where("user", me);
        for (int i = all.size() - 1; i >= 0; i--) mine.add(remindView(all.get(i)));
        Json.Page page = Json.page(mine, req.lng("nextKey"));
        return Json.obj("list", page.items, "nextKey", page.next != null && page.next < mine.size() ? page.next : null);
    }

    private Object saveRemind(Req req) {
        String me = Json.str(store.needMe(), "id");
        JsonObject p = products().need(req.need("productId"));
        String type = req.need("type");
        if (!"rise".equals(type) && !"down".equals(type)) throw new ApiError(ApiError.BAD_REQUEST, "提醒类型不对");
        List<String> platformIds = req.strings("platformIds");
        if (platformIds == null || platformIds.isEmpty()) throw ApiError.missing("platformIds");
        for (String id : platformIds) platforms().need(id);
        String price = req.need("price");
        try {
            if (Integer.parseInt(price) <= 0) throw new ApiError(ApiError.BAD_REQUEST, "价格不对");
        } catch (NumberFormatException e) {
            throw new ApiError(ApiError.BAD_REQUEST, "价格不对");
        }
        JsonArray ids = new JsonArray();
        for (String id : platformIds) ids.add(id);
        String id = store.newId("pr");
        reminders().add(Json.obj("id", id, "user", me, "productId", Json.str(p, "id"), "type", type,
            "size", req.need("size"), "sizeTypeId", req.str("sizeTypeId"), "platformIds", ids, "price", price));
        return id;
    }

    private Object deleteRemind(Req req) {
        String me = Json.str(store.needMe(), "id");
        JsonObject r = reminders().need(req.need("id"));
        if (!me.equals(Json.str(r, "user"))) throw new ApiError(ApiError.FORBIDDEN, "不能删除别人的提醒");
        reminders().remove(Json.str(r, "id"));
        return "ok";
    }
}
