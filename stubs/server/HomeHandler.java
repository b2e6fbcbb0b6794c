// Stand-in for the app's REST server (/xserver/...): the home screen's data. home/info/v2 answers
// HomeData: the categories, banner and card items, floating button, box entry and function items
// of data/home.json, and the newest community posts (so a post the app publishes shows here);
// home/config answers the home popup setting. home/post/list pages the same posts on (optionally
// of one topic). The street-wear endpoints answer the "streetwear" part of data/home.json: its
// brands, its groups (each of one brand, under a week header, listing calendar products), and its
// recommends (groups and calendar products); home/lab the lab entries; home/fashion/* the fashion
// tabs and a paged brand list. Lists page by an offset cursor (Json.page).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class HomeHandler {

    private final Store store;
    private final Views views;

    HomeHandler(Store store, Views views) {
        this.store = store;
        this.views = views;
    }

    void register(Router r) {
        r.get("/xserver/home/config", req -> store.copy("home", "config"));
        r.get("/xserver/home/info/v2", this::homeInfo);
        r.get("/xserver/home/post/list", this::postPage);
        r.get("/xserver/home/streetwear/index", this::streetWearIndex);
        r.get("/xserver/home/streetwear/recommend", this::streetWearRecommends);
        r.get("/xserver/home/streetwear/brands", req -> brands());
        r.get("/xserver/home/streetwear/calendar", this::sellCalendar);
        r.get("/xserver/home/streetwear/group", this::sellGroup);
        r.get("/xserver/home/lab", req -> store.copy("home", "lab"));
        r.get("/xserver/home/fashion/list", req -> Json.obj("result", store.copy("home", "fashion")));
        r.get("/xserver/home/fashion/brand/list", this::fashionBrands);
    }

    private Object homeInfo(Req req) {
        JsonObject out = new JsonObject();
        for (String key : new String[] {"categories", "raffleCategories", "items", "fab", "boxItem", "itemFuncs"}) {
            JsonElement e = store.copy("home", key);
            if (e != null) out.add(key, e);
        }
        List<JsonElement> posts = views.postList(views.newestPosts());
        int n = Json.integer(store.file("home"), "postCount", 20);
        JsonArray shown = new JsonArray();
        for (int i = 0; i < posts.size() && i < n; i++) shown.add(posts.get(i));
        out.add("posts", shown);
        return out;
    }

    /** HomePostData: a page of the newest posts, of one topic when talkId is given. */
    private Object postPage(Req req) {
        String talkId = req.str("talkId");
        List<JsonObject> posts = new ArrayList<>();
        for (JsonObject post : views.newestPosts()) {
            if (talkId == null || talkId.isEmpty() || talkId.equals(Json.str(post, "talkId"))) posts.add(post);
        }
        Json.Page page = Json.page(views.postList(posts), req.lng("nextKey"));
        return Json.obj("posts", page.items, "nextKey", page.next);
    }

    private JsonObject streetWear() {
        return Json.obj(store.file("home"), "streetwear");
    }

    /** The street-wear brands (HomeBrandBean). */
    private JsonArray brands() {
        JsonArray out = new JsonArray();
        for (JsonObject b : Json.objects(Json.arr(streetWear(), "brands"))) out.add(b.deepCopy());
        return out;
    }

    private JsonObject brand(String id) {
        for (JsonObject b : Json.objects(Json.arr(streetWear(), "brands"))) {
            if (b.has("objectId") && b.get("objectId").getAsString().equals(id)) return b.deepCopy();
        }
        return null;
    }

    private List<JsonObject> groups() {
        return Json.objects(Json.arr(streetWear(), "groups"));
    }

    private JsonObject needGroup(String id) {
        for (JsonObject g : groups()) if (id.equals(Json.str(g, "objectId"))) return g;
        throw new ApiError(ApiError.NOT_FOUND, "没有这个系列: " + id);
    }

    /** HomeStreetWearGroup: the group with its brand and without the product list. */
    private JsonObject group(JsonObject g) {
        JsonObject o = Json.without(g, "productIds", "brandId", "header");
        JsonObject brand = brand(Json.str(g, "brandId"));
        if (brand != null) o.add("brand", brand);
        return o;
    }

    /** HomeStreetWearRecommend entries: {type, data} with the group or the calendar product. */
    private List<JsonElement> recommends() {
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject r : Json.objects(Json.arr(streetWear(), "recommends"))) {
            String type = Json.str(r, "type");
            if ("group".equals(type)) {
                out.add(Json.obj("type", type, "data", group(needGroup(Json.str(r, "groupId")))));
            } else if ("product".equals(type)) {
                out.add(Json.obj("type", type, "data", views.product(views.products().need(Json.str(r, "productId")))));
            }
        }
        return out;
    }

    /** HomeStreetWearData: the brand row, the groups block and the first recommends. */
    private Object streetWearIndex(Req req) {
        JsonObject sw = streetWear();
        JsonArray cells = new JsonArray();
        cells.add(Json.obj("type", "brands", "brandList", brands()));
        JsonArray groupList = new JsonArray();
        for (JsonObject g : groups()) if (groupList.size() < 4) groupList.add(group(g));
        cells.add(Json.obj("type", "groups", "header", sw.get("groupsHeader"), "groupList", groupList));
        Json.Page first = Json.page(recommends(), null, Json.integer(sw, "firstRecommends", 4));
        cells.add(Json.obj("type", "recommend", "header", sw.get("recommendHeader"), "recommendList", first.items));
        return Json.obj("cells", cells);
    }

    /** A page of recommends after the cursor (the count of recommends shown so far). */
    private Object streetWearRecommends(Req req) {
        Json.Page page = Json.page(recommends(), req.lng("nextKey"), Json.integer(streetWear(), "firstRecommends", 4));
        return Json.obj("list", page.items, "nextKey", page.next);
    }

    /** A page of a brand's sell calendar: the brand's groups in sections by their week header. */
    private Object sellCalendar(Req req) {
        String brandId = req.need("brandId");
        Map<String, JsonArray> sections = new LinkedHashMap<>();
        for (JsonObject g : groups()) {
            if (!brandId.equals(Json.str(g, "brandId"))) continue;
            String header = Json.str(g, "header");
            sections.computeIfAbsent(header == null ? "" : header, k -> new JsonArray()).add(group(g));
        }
        List<JsonElement> list = new ArrayList<>();
        for (Map.Entry<String, JsonArray> e : sections.entrySet()) {
            list.add(Json.obj("header", e.getKey(), "data", e.getValue()));
        }
        Json.Page page = Json.page(list, req.lng("nextKey"));
        return Json.obj("list", page.items, "nextKey", page.next);
    }

    /** A page of a group's products: one HomeProductGroup under the group's name. */
    private Object sellGroup(Req req) {
        JsonObject g = needGroup(req.need("groupId"));
        JsonArray products = new JsonArray();
        for (String id : Json.strings(Json.arr(g, "productIds"))) {
            products.add(views.product(views.products().need(id)));
        }
        List<JsonElement> list = new ArrayList<>();
        JsonObject brand = brand(Json.str(g, "brandId"));
        JsonArray brands = new JsonArray();
        if (brand != null) brands.add(brand);
        list.add(Json.obj("header", g.get("name"), "products", products, "brands", brands));
        Json.Page page = Json.page(list, req.lng("nextKey"));
        return Json.obj("list", page.items, "nextKey", page.next);
    }

    /** FashionListEntity: a page of the street-wear brands as fashion entries; nextStr is the offset. */
    private Object fashionBrands(Req req) {
        List<JsonElement> all = new ArrayList<>();
        for (JsonObject b : Json.objects(Json.arr(streetWear(), "brands"))) {
            all.add(Json.obj("id", b.get("objectId"), "name", b.get("name"), "imageUrl", b.get("imageUrl")));
        }
        String cursor = req.str("nextStr");
        Long from = cursor == null || cursor.isEmpty() ? null : Long.valueOf(cursor);
        Json.Page page = Json.page(all, from);
        return Json.obj("result", page.items, "nextStr", page.next == null ? null : String.valueOf(page.next));
    }
}
