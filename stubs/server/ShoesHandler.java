// Stand-in for the app's REST server (/xserver/...): the sneaker library (/xserver/calendar/shoes/).
// Brands, series and sneakers come from data/calendar.json; real-shot pictures are the images of
// community posts about a sneaker; a score the app posts counts in the series' score and its text
// becomes a series comment; series comments, likes on them and their replies read back as written.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * Each endpoint is registered on the Router and builds its answer from the series table of the
 * calendar data file and the product, brand, post and comment views. Scores are kept in the
 * calendar file's live "scores" object, keyed by product id (or "series:" plus a series id) and
 * then by user id; scoreInfo sums those of a series' products and of the series itself.
 * seriesDetail makes one pass over the newest posts, splitting trading posts from the rest and
 * counting posts per user for the rank. Comment writes go through CircleHandler, and paged lists
 * go through Views.listPage or Json.page with the request's nextKey.
 */
final class ShoesHandler {

    private final Store store;
    private final Views views;

    ShoesHandler(Store store, Views views) {
        this.store = store;
        this.views = views;
    }

    void register(Router r) {
        r.get("/xserver/calendar/shoes/home", this::home);
        r.get("/xserver/calendar/shoes/series/list", this::seriesList);
        r.get("/xserver/calendar/shoes/series/detail", this::seriesDetail);
        r.get("/xserver/calendar/shoes/series/product/page", this::seriesProducts);
        r.get("/xserver/calendar/shoes/series/deal/page", this::seriesDeals);
        r.get("/xserver/calendar/shoes/product/info", req -> productInfo(product(req.need("productId"))));
        r.post("/xserver/calendar/shoes/product/score", this::score);
        r.get("/xserver/calendar/shoes/pics/all", this::allPics);
        r.get("/xserver/calendar/shoes/pics/page", this::morePics);
        r.get("/xserver/calendar/shoes/series/comment/page", this::commentPage);
        r.get("/xserver/calendar/shoes/series/comment/detail",
            req -> CircleHandler.commentWithReplies(views, req.need("id"), req.lng("nextKey")));
        r.post("/xserver/calendar/shoes/series/comment/save", this::saveComment);
        r.post("/xserver/calendar/shoes/series/comment/update", req -> CircleHandler.changeComment(store, views, req));
        r.post("/xserver/calendar/shoes/series/comment/favor", req -> CircleHandler.favorComment(store, views, req));
    }

    private Table series() {
        return store.table("calendar", "series", "系列");
    }

    private JsonObject product(String id) {
        return views.products().need(id);
    }

    private List<JsonObject> productsOf(String seriesId) {
        return views.products().where("seriesId", seriesId);
    }

    private static List<JsonObject> sortedByRelease(List<JsonObject> products) {
        List<JsonObject> out = new ArrayList<>(products);
        out.sort(Comparator.comparingLong((JsonObject p) -> Json.lng(p, "releaseDate", 0)).reversed());
        return out;
    }

    /** Series (the shape): a sneaker as {id, name, imageUrl, sku}. */
    private static JsonObject seriesItem(JsonObject o) {
        return Json.obj("id", o.get("id"), "name", o.get("name"), "imageUrl", o.get("imageUrl"), "sku", o.get("sku"));
    }

    /** ShoesSeriesEntity list: the sneakers grouped by release year and month, newest first. */
    private static JsonArray byMonth(List<JsonObject> products) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
        for (JsonObject p : products) {
            cal.setTimeInMillis(Json.lng(p, "releaseDate", 0));
            String year = String.valueOf(cal.get(Calendar.YEAR));
            String month = String.valueOf(cal.get(Calendar.MONTH) + 1);
            JsonObject g = groups.computeIfAbsent(year + "-" + month,
                k -> Json.obj("year", year, "month", month, "products", new JsonArray()));
            g.getAsJsonArray("products").add(seriesItem(p));
        }
        JsonArray out = new JsonArray();
        for (JsonObject g : groups.values()) out.add(g);
        return out;
    }

    /**
     * ShoesHomeBean: the sneaker brands, the first one's series page (seriesInfo) and the sneakers by
     * release month.
     */
    private Object home(Req req) {
        String first = null;
        for (JsonObject b : views.brands().all()) {
            if (Json.bool(b, "shoes")) {
                first = Json.str(b, "id");
                break;
            }
        }
        JsonObject info = first == null ? Json.obj("brands", new JsonArray(), "sections", new JsonArray()) : seriesPage(first);
        return Json.obj("brands", info.get("brands").deepCopy(), "seriesInfo", info,
            "series", byMonth(sortedByRelease(views.products().all())));
    }

    /** SeriesBean: the brands (brandId selected), that brand's header picture and its series by section. */
    private Object seriesList(Req req) {
        String brandId = req.need("brandId");
        views.brands().need(brandId);
        return seriesPage(brandId);
    }

    private JsonObject seriesPage(String brandId) {
        JsonArray brands = new JsonArray();
        for (JsonObject b : views.brands().all()) {
            if (!Json.bool(b, "shoes")) continue;
            brands.add(Json.obj("id", b.get("id"), "name", b.get("name"), "selectedImageUrl", b.get("imageUrl"),
                "unselectedImageUrl", b.get("imageUrl"), "selected", brandId.equals(Json.str(b, "id"))));
        }
        Map<String, JsonArray> sections = new LinkedHashMap<>();
        for (JsonObject s : series().where("brandId", brandId)) {
            String title = Json.str(s, "section") == null ? "全部" : Json.str(s, "section");
            sections.computeIfAbsent(title, k -> new JsonArray()).add(seriesItem(s));
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> e : sections.entrySet()) {
            out.add(Json.obj("sectionTitle", e.getKey(), "series", e.getValue()));
        }
        JsonObject brand = views.brands().get(brandId);
        return Json.obj("brands", brands, "sections", out,
            "header", Json.obj("imageUrl", brand == null ? null : brand.get("imageUrl")));
    }

    /** SeriesProductInfo of one sneaker. */
    private JsonObject productInfo(JsonObject p) {
        int photos = 0;
        for (JsonObject post : views.newestPosts()) {
            if (Json.str(p, "id").equals(Json.str(post, "productId"))) photos += Json.arr(post, "images").size();
        }
        return Json.obj("id", p.get("id"), "name", p.get("name"), "sku", p.get("sku"), "price", p.get("price"),
            "avgPrice", p.get("avgPrice"), "earliestSaleDate", p.get("releaseDate"), "bgStory", p.get("bgStory"),
            "postPhotoCount", photos);
    }

    /** Scores given to a series as a whole are kept under this prefix and the series id. */
    private static final String SERIES_SCORE = "series:";

    private JsonObject scores() {
        return store.live("calendar", "scores");
    }

    /** Stores the user's score of a sneaker; a text with it becomes a comment on the sneaker's series. */
    private Object score(Req req) {
        JsonObject me = store.needMe();
        // The series details page rates the series itself: its id comes where a sneaker's would.
        String target = req.need("productId");
        JsonObject p = views.products().get(target);
        JsonObject s = p == null ? series().need(target) : null;
        req.need("score");
        double score = req.dbl("score");
        String key = p != null ? Json.str(p, "id") : SERIES_SCORE + Json.str(s, "id");
        JsonObject ofProduct = Json.obj(scores(), key);
        if (ofProduct == null) {
            ofProduct = new JsonObject();
            scores().add(key, ofProduct);
        }
        ofProduct.addProperty(Json.str(me, "id"), score);
        String content = req.str("content");
        String seriesId = p != null ? Json.str(p, "seriesId") : Json.str(s, "id");
        if (content != null && !content.trim().isEmpty() && seriesId != null) {
            CircleHandler.addComment(store, views, req, "seriesId", seriesId);
        }
        return "ok";
    }

    /** ScoreInfo of a series: the average on a 10-point scale (twice the star mean), the signed-in user's score and the share of each star. */
    private JsonObject scoreInfo(String seriesId) {
        List<Double> all = new ArrayList<>();
        double mine = 0;
        List<String> keys = new ArrayList<>();
        for (JsonObject p : productsOf(seriesId)) keys.add(Json.str(p, "id"));
        keys.add(SERIES_SCORE + seriesId);
        for (String key : keys) {
            JsonObject ofProduct = Json.obj(scores(), key);
            if (ofProduct == null) continue;
            for (String user : ofProduct.keySet()) {
                double s = ofProduct.get(user).getAsDouble();
                all.add(s);
                if (user.equals(store.meId())) mine = s;
            }
        }
        double sum = 0;
        double[] stars = new double[5];
        for (double s : all) {
            sum += s;
            int star = (int) Math.max(1, Math.min(5, Math.round(s)));
            stars[star - 1]++;
        }
        JsonArray shares = new JsonArray();
        for (double n : stars) shares.add(all.isEmpty() ? 0f : (float) (n / all.size()));
        return Json.obj("avgScore", all.isEmpty() ? 0f : (float) (sum * 2 / all.size()), "myScore", (float) mine,
            "scores", shares, "count", all.size());
    }

    /** DealPostItemEntity: a trading post about a sneaker. */
    private JsonObject dealItem(JsonObject post) {
        return Json.obj("id", post.get("id"), "createdAt", post.get("createdAt"), "productId", post.get("productId"),
            "senderAddress", post.get("goodsAddress"), "price", post.get("price"), "content", post.get("content"),
            "images", Json.arr(post, "images").deepCopy(), "userMap", views.userMap(Json.str(post, "userId")));
    }

    private Object seriesDetail(Req req) {
        JsonObject s = series().need(req.need("seriesId"));
        String id = Json.str(s, "id");
        List<JsonObject> products = sortedByRelease(productsOf(id));
        JsonArray productItems = new JsonArray();
        for (JsonObject p : products) {
            productItems.add(Json.obj("id", p.get("id"), "imageUrl", p.get("imageUrl"), "thumbnail", p.get("imageUrl")));
        }
        List<String> productIds = AccountHandler.ids(products);
        List<JsonObject> seriesPosts = new ArrayList<>();
        List<JsonObject> deals = new ArrayList<>();
        Map<String, Integer> postsByUser = new LinkedHashMap<>();
        for (JsonObject post : views.newestPosts()) {
            boolean about = id.equals(Json.str(post, "seriesId")) || productIds.contains(Json.str(post, "productId"));
            if (!about) continue;
            if ("deal".equals(Json.str(post, "type"))) deals.add(post);
            else seriesPosts.add(post);
            postsByUser.merge(Json.str(post, "userId"), 1, Integer::sum);
        }
        JsonArray dealItems = new JsonArray();
        for (JsonObject p : products) {
            int n = 0;
            for (JsonObject post : deals) if (Json.str(p, "id").equals(Json.str(post, "productId"))) n++;
            if (n > 0 && dealItems.size() < 3) dealItems.add(Json.obj("id", p.get("id"), "name", p.get("name"), "imageUrl", p.get("imageUrl"), "dealCount", n));
        }
        List<JsonObject> comments = views.commentsOf("seriesId", id);
        JsonArray commentItems = new JsonArray();
        for (int i = comments.size() - 1; i >= 0 && commentItems.size() < 3; i--) commentItems.add(views.comment(comments.get(i), true));
        JsonArray rank = new JsonArray();
        postsByUser.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed()).limit(10)
            .forEach(e -> rank.add(Json.obj("id", e.getKey(), "avatarUrl", views.userMap(e.getKey()).get("avatarUrl"),
                "collectCount", e.getValue())));
        JsonArray more = new JsonArray();
        for (JsonObject other : series().where("brandId", Json.str(s, "brandId"))) {
            if (!id.equals(Json.str(other, "id")) && more.size() < 6) more.add(seriesItem(other));
        }
        JsonObject posts = Views.listPage(views.postList(seriesPosts), null, "list");
        return Json.obj("seriesInfo", seriesItem(s), "productInfo", products.isEmpty() ? null : productInfo(products.get(0)),
            "products", productItems, "scoreInfo", scoreInfo(id), "rankInfo", rank, "moreSeries", byMonth(products),
            "haveMoreSeries", more.size() > 0, "deals", dealItems, "haveMoreDeal", deals.size() > dealItems.size(),
            "comments", commentItems, "haveMoreComment", comments.size() > commentItems.size(),
            "commentCount", comments.size(), "posts", posts);
    }

    private Object seriesProducts(Req req) {
        JsonObject s = series().need(req.need("seriesId"));
        List<JsonObject> products = sortedByRelease(productsOf(Json.str(s, "id")));
        List<JsonElement> groups = new ArrayList<>();
        for (JsonElement g : byMonth(products)) groups.add(g);
        JsonObject page = Views.listPage(groups, req.lng("nextKey"), "list");
        page.add("title", s.get("name"));
        return page;
    }

    /** DealSelectedListEntity: the series' sneakers with how many trading posts each has. */
    private Object seriesDeals(Req req) {
        JsonObject s = series().need(req.need("seriesId"));
        List<JsonElement> items = new ArrayList<>();
        for (JsonObject p : sortedByRelease(productsOf(Json.str(s, "id")))) {
            int deals = 0;
            for (JsonObject post : views.newestPosts()) {
                if ("deal".equals(Json.str(post, "type")) && Json.str(p, "id").equals(Json.str(post, "productId"))) deals++;
            }
            items.add(Json.obj("id", p.get("id"), "name", p.get("name"), "imageUrl", p.get("imageUrl"), "dealCount", deals));
        }
        return Views.listPage(items, req.lng("nextKey"), "list");
    }

    /** The real-shot pictures of a sneaker: the images of its posts, newest first, as RealPicEntity. */
    private List<JsonElement> userPics(String productId) {
        List<JsonElement> out = new ArrayList<>();
        int index = 0;
        for (JsonObject post : views.newestPosts()) {
            if (!productId.equals(Json.str(post, "productId"))) continue;
            JsonObject user = Json.obj("id", post.get("userId"), "nickName", views.userMap(Json.str(post, "userId")).get("nickName"),
                "avatarUrl", views.userMap(Json.str(post, "userId")).get("avatarUrl"));
            for (JsonObject img : Json.objects(Json.arr(post, "images"))) {
                out.add(Json.obj("url", img.get("url"), "index", index++, "user", user, "postId", post.get("id")));
            }
        }
        return out;
    }

    private Object allPics(Req req) {
        JsonObject p = product(req.need("productId"));
        JsonArray official = new JsonArray();
        int i = 0;
        for (String url : Json.strings(Json.arr(p, "pics"))) official.add(Json.obj("url", url, "index", i++));
        Json.Page shots = Json.page(userPics(Json.str(p, "id")), null);
        return Json.arr(
            Json.obj("title", "官方图", "showNickname", false, "images", official, "nextKey", null),
            Json.obj("title", "实拍图", "showNickname", true, "images", shots.items, "nextKey", shots.next));
    }

    private Object morePics(Req req) {
        JsonObject p = product(req.need("productId"));
        return Views.listPage(userPics(Json.str(p, "id")), req.lng("nextKey"), "list");
    }

    /** CircleProductCommentPage of a series: newest first, under both "data" and "list". */
    private Object commentPage(Req req) {
        JsonObject s = series().need(req.need("seriesId"));
        List<JsonObject> comments = views.commentsOf("seriesId", Json.str(s, "id"));
        List<JsonElement> items = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0; i--) items.add(views.comment(comments.get(i), true));
        Json.Page p = Json.page(items, req.lng("nextKey"));
        return Json.obj("data", p.items, "nextKey", p.next, "nextStr", p.next == null ? null : String.valueOf(p.next));
    }

    private Object saveComment(Req req) {
        JsonObject s = series().need(req.need("seriesId"));
        return views.comment(CircleHandler.addComment(store, views, req, "seriesId", Json.str(s, "id")), true);
    }
}
