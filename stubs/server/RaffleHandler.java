// Stand-in for the app's REST server (/xserver/...): the sale pages and the market. Release
// recommendations, upcoming releases, trendy-toy (tide) listings and hot lists come from
// data/calendar.json; likes, joins and subscriptions on them are the user's marks and read back in
// their flags and counts, and a tide's count of comments is of those posted on it through the
// product comment calls (tide/list with isSubscribe lists only subscribed ones). The market
// (calendar/market/...: what users offer or look for, by sneaker and size) comes from
// data/market.json; an offer the app publishes shows in the market lists and in the user's own list
// until deleted.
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
import java.util.TreeSet;

final class RaffleHandler {

    private static final TimeZone ZONE = TimeZone.getTimeZone("Asia/Shanghai");

    private final Store store;
    private final Views views;

    RaffleHandler(Store store, Views views) {
        this.store = store;
        this.views = views;
    }

    void register(Router r) {
        r.get("/xserver/calendar/recommend/home", this::recommendHome);
        r.get("/xserver/calendar/recommend/list", this::recommendList);
        r.get("/xserver/calendar/recommend/upcoming/page", this::upcoming);
        r.get("/xserver/calendar/raffle/time/list", this::raffleDays);
        r.get("/xserver/calendar/raffle/list", this::raffleDay);
        r.post("/xserver/calendar/tide/list", this::tideList);
        r.post("/xserver/calendar/tide/favor", this::favorTide);
        r.post("/xserver/calendar/tide/join", this::joinTide);
        r.post("/xserver/calendar/tide/subscribe", this::subscribeTide);
        r.get("/xserver/calendar/tide/top/list", this::topList);
        r.get("/xserver/calendar/tide/top/time/list", this::topMonths);
        r.get("/xserver/calendar/market/home", req -> store.copy("market", "home"));
        r.get("/xserver/calendar/market/hot/list", this::marketHot);
        r.get("/xserver/calendar/market/spu/search", this::marketSearch);
        r.get("/xserver/calendar/market/detail", this::marketDetail);
        r.get("/xserver/calendar/market/detail/list", this::marketItems);
        r.post("/xserver/calendar/market/save", req -> {
            if (req.body() == null || !req.body().isJsonObject()) throw ApiError.missing("skuId");
            return publish(req.body().getAsJsonObject());
        });
        r.post("/xserver/calendar/market/save/batch", this::publishBatch);
        r.get("/xserver/calendar/market/list", this::myMarket);
        r.post("/xserver/calendar/market/update", this::deleteMarketItem);
    }

    private Table tides() {
        return store.table("calendar", "tides", "潮玩");
    }

    private static long dayStart(long t) {
        Calendar c = Calendar.getInstance(ZONE);
        c.setTimeInMillis(t);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** The distinct days (start of day, ms) of the records' time field, in order. */
    private static JsonArray days(List<JsonObject> rows, String field) {
        TreeSet<Long> days = new TreeSet<>();
        for (JsonObject o : rows) if (o.has(field)) days.add(dayStart(Json.lng(o, field, 0)));
        return Json.el(new ArrayList<>(days)).getAsJsonArray();
    }

    // ---- releases ----

    /** RaffleProductEntity for a release. */
    private JsonObject raffleProduct(JsonObject p) {
        JsonObject hp = views.product(p);
        String id = Json.str(p, "id");
        JsonObject brand = Json.obj(hp, "brand");
        JsonArray notify = new JsonArray();
        long notifyDate = 0;
        for (JsonObject rm : store.table("calendar", "reminders", "提醒").where("productId", id)) {
            if (rm.get("userId").getAsString().equals(store.meId())) {
                notify.add(rm.get("notifyDate"));
                notifyDate = Json.lng(rm, "notifyDate", 0);
            }
        }
        int joined = 0;
        for (JsonObject r : Json.objects(Json.arr(p, "raffles"))) joined += store.marks.count(CalendarHandler.JOIN_RAFFLE, Json.str(r, "id"));
        return Json.obj("id", id, "productId", id, "type", p.get("category"), "raffleCount", hp.get("raffleCount"),
            "releaseDateString", p.get("releaseDateString"), "showingImageUrl", p.get("imageUrl"), "joinedCount", joined,
            "brand", brand == null ? null : Json.obj("id", brand.get("objectId"), "name", brand.get("name"), "imageUrl", brand.get("imageUrl")),
            "publishedDate", p.get("releaseDate"), "notifyDates", notify, "notifyDate", notifyDate == 0 ? null : notifyDate,
            "name", p.get("name"), "imageUrl", p.get("imageUrl"), "price", p.get("price"),
            "isFeature", Json.bool(p, "isFeature"), "featureImageUrl", p.get("featureImageUrl"),
            "targetUrl", p.get("targetUrl"), "favored", hp.get("liked"), "likeCount", hp.get("likeCount"),
            "reminded", hp.get("reminded"));
    }

    private List<JsonObject> sectionProducts(JsonObject section, String category) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : Json.strings(Json.arr(section, "productIds"))) {
            JsonObject p = views.products().get(id);
            if (p == null) continue;
            if (category == null || category.isEmpty() || category.equals("全部") || category.equals(Json.str(p, "category"))) out.add(p);
        }
        return out;
    }

    private Object recommendHome(Req req) {
        JsonArray sections = new JsonArray();
        Long next = null;
        for (JsonObject s : Json.objects(Json.arr(store.file("calendar"), "recommendSections"))) {
            JsonArray tabs = new JsonArray();
            List<String> categories = Json.strings(Json.arr(s, "categories"));
            for (int i = 0; i < categories.size(); i++) tabs.add(Json.obj("title", categories.get(i), "isSelected", i == 0));
            JsonArray list = new JsonArray();
            for (JsonObject p : sectionProducts(s, null)) list.add(raffleProduct(p));
            // 即将发售 lists the first releases of the upcoming page (upcoming): its cursor goes on after them
            if ("comming".equals(Json.str(s, "id"))) next = (long) list.size();
            sections.add(Json.obj("header", Json.obj("id", s.get("id"), "title", s.get("title"), "iconUrl", s.get("iconUrl")),
                "category", tabs, "list", list));
        }
        return Json.obj("banners", store.copy("calendar", "banners"), "sections", sections, "nextKey", next);
    }

    private Object recommendList(Req req) {
        String sectionId = req.need("sectionId");
        for (JsonObject s : Json.objects(Json.arr(store.file("calendar"), "recommendSections"))) {
            if (sectionId.equals(Json.str(s, "id"))) {
                JsonArray out = new JsonArray();
                for (JsonObject p : sectionProducts(s, req.str("category"))) out.add(raffleProduct(p));
                return out;
            }
        }
        throw ApiError.notFound("栏目", sectionId);
    }

    /** Releases from today on, soonest first. */
    private Object upcoming(Req req) {
        long today = dayStart(store.now());
        List<JsonObject> products = new ArrayList<>();
        for (JsonObject p : views.products().all()) if (Json.lng(p, "releaseDate", 0) >= today) products.add(p);
        products.sort(Comparator.comparingLong(p -> Json.lng(p, "releaseDate", 0)));
        List<JsonElement> items = new ArrayList<>();
        for (JsonObject p : products) items.add(raffleProduct(p));
        return Views.listPage(items, req.lng("nextKey"), "list");
    }

    /**
     * The days that have a raffle (or, for a product without raffles, its release) or a tide on sale:
     * the sale calendar and the trade page (TradeHomeIndexVM) page through these a day at a time.
     */
    private Object raffleDays(Req req) {
        List<JsonObject> dated = new ArrayList<>();
        for (JsonObject p : views.products().all()) {
            JsonArray raffles = Json.arr(p, "raffles");
            if (raffles.size() == 0) dated.add(Json.obj("at", p.get("releaseDate")));
            for (JsonObject r : Json.objects(raffles)) dated.add(Json.obj("at", r.has("releaseDate") ? r.get("releaseDate") : p.get("releaseDate")));
        }
        for (JsonObject t : tides().all()) dated.add(Json.obj("at", t.get("saleDate")));
        return days(dated, "at");
    }

    /**
     * CalenderDataBean: the releases of date's day as one section (products, their brands and
     * categories), of the given brands (brandIds) and sale channels (filter: a region's channel),
     * and the featured releases from that day on.
     */
    private Object raffleDay(Req req) {
        long day = dayStart(req.lng("date", store.now()));
        List<String> brandIds = req.strings("brandIds");
        List<String> channels = req.strings("filter");
        JsonArray products = new JsonArray();
        Map<String, JsonObject> brands = new LinkedHashMap<>();
        TreeSet<String> types = new TreeSet<>();
        JsonArray featured = new JsonArray();
        List<JsonObject> all = new ArrayList<>(views.products().all());
        all.sort(Comparator.comparingLong(p -> Json.lng(p, "releaseDate", 0)));
        for (JsonObject p : all) {
            long at = Json.lng(p, "releaseDate", 0);
            if (at >= day && Json.bool(p, "isFeature")) {
                featured.add(Json.obj("id", p.get("id"), "imageUrl", p.get("imageUrl"), "showingImageUrl", p.get("imageUrl"),
                    "featureBGImageUrl", p.get("featureImageUrl"), "targetUrl", p.get("targetUrl"), "type", "product"));
            }
            if (dayStart(at) != day) continue;
            if (!brandIds.isEmpty() && !brandIds.contains(Json.str(p, "brandId"))) continue;
            if (!channels.isEmpty() && !channels.contains("全部")) {
                boolean match = false;
                for (JsonObject r : Json.objects(Json.arr(p, "raffles"))) {
                    JsonObject region = store.table("calendar", "regions", "地区").get(Json.str(r, "regionId"));
                    if (region != null && channels.contains(Json.str(region, "channel"))) match = true;
                }
                if (!match) continue;
            }
            JsonObject hp = views.product(p);
            products.add(hp);
            JsonObject brand = Json.obj(hp, "brand");
            if (brand != null) brands.put(Json.str(brand, "objectId"), brand);
            if (Json.str(p, "category") != null) types.add(Json.str(p, "category"));
        }
        JsonArray section = new JsonArray();
        section.add(Json.obj("header", null, "date", day, "products", products, "brands", Json.el(new ArrayList<>(brands.values())),
            "types", Json.el(new ArrayList<>(types))));
        return Json.obj("sections", section, "featured", Json.obj("badge", null, "products", featured));
    }

    // ---- tides ----

    /** TideItemEntity / TopGoodsEntity fields of a tide, with the user's marks. */
    private JsonObject tide(JsonObject t) {
        String id = Json.str(t, "id");
        String me = store.meId();
        JsonObject o = t.deepCopy();
        o.addProperty("likeCount", store.marks.count("likeTide", id));
        o.addProperty("dislikeCount", store.marks.count("dislikeTide", id));
        o.addProperty("commentCount", views.commentsOf("productId", id).size());
        o.addProperty("liked", store.marks.has("likeTide", me, id));
        o.addProperty("disliked", store.marks.has("dislikeTide", me, id));
        o.addProperty("isSubscribe", store.marks.has("subscribeTide", me, id));
        o.addProperty("joinedCount", store.marks.count("joinTide", id));
        o.addProperty("joined", store.marks.has("joinTide", me, id));
        o.addProperty("stickySection", dayStart(Json.lng(t, "saleDate", 0)));
        return o;
    }

    /**
     * The tides of date's day (the trade page asks for one day at a time), filtered by type, company
     * and subscription; the featured ones from that day on.
     */
    private Object tideList(Req req) {
        long from = dayStart(req.lng("date", store.now()));
        String type = req.str("type");
        List<String> companies = req.strings("company");
        List<String> dealTypes = req.strings("dealType");
        boolean onlySubscribed = req.bool("isSubscribe", false);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : tides().all()) {
            if (Json.lng(t, "saleDate", 0) < from) continue;
            // "tide" is the trade market's garage-kit tab (TradeType.GarageKit): every tide but the digital ones
            if ("tide".equals(type) && "digital".equals(Json.str(t, "type"))) continue;
            if (type != null && !type.isEmpty() && !"tide".equals(type) && !type.equals(Json.str(t, "type"))) continue;
            if (!companies.isEmpty() && !companies.contains(Json.str(t, "company"))) continue;
            if (!dealTypes.isEmpty() && !dealTypes.contains(Json.str(t, "dealType"))) continue;
            if (onlySubscribed && !store.marks.has("subscribeTide", store.meId(), Json.str(t, "id"))) continue;
            found.add(t);
        }
        found.sort(Comparator.comparingLong(t -> Json.lng(t, "saleDate", 0)));
        Map<Long, JsonArray> byDay = new LinkedHashMap<>();
        for (JsonObject t : found) {
            if (dayStart(Json.lng(t, "saleDate", 0)) == from) byDay.computeIfAbsent(from, k -> new JsonArray()).add(tide(t));
        }
        JsonArray sections = new JsonArray();
        for (Map.Entry<Long, JsonArray> e : byDay.entrySet()) sections.add(Json.obj("header", e.getKey(), "tides", e.getValue()));
        JsonArray featured = new JsonArray();
        for (JsonObject t : found) {
            if (Json.bool(t, "featured")) {
                featured.add(Json.obj("imageUrl", t.get("imageUrl"), "linkUrl", t.get("linkUrl"), "saleDate", t.get("saleDate"),
                    "saleDateStr", t.get("saleDateStr")));
            }
        }
        return Json.obj("banner", store.copy("calendar", "tideBanners"), "featured", featured, "sections", sections);
    }

    private Object favorTide(Req req) {
        String me = Json.str(store.needMe(), "id");
        String given = req.need("productId", "id", "tideId");
        // the sale recommend page likes its releases (products) through this endpoint too
        if (tides().get(given) == null && views.products().get(given) != null) {
            CalendarHandler.applyLike(store, me, given, req.need("action"), "likeProduct", "dislikeProduct");
            return "ok";
        }
        String id = Json.str(tides().need(given), "id");
        CalendarHandler.applyLike(store, me, id, req.need("action"), "likeTide", "dislikeTide");
        return "ok";
    }

    private Object joinTide(Req req) {
        String me = Json.str(store.needMe(), "id");
        String id = Json.str(tides().need(req.need("tideId", "id")), "id");
        Boolean joined = req.bool("joined");
        store.marks.set("joinTide", me, id, joined == null || joined);
        return Json.obj("userId", me, "tideId", id, "isSuccess", true);
    }

    private Object subscribeTide(Req req) {
        String me = Json.str(store.needMe(), "id");
        String id = Json.str(tides().need(req.need("id", "tideId")), "id");
        Boolean on = req.bool("isSubscribe");
        if (on == null) throw ApiError.missing("isSubscribe");
        store.marks.set("subscribeTide", me, id, on);
        return "ok";
    }

    /** The first day (ms) of t's month. */
    private static long monthStart(long t) {
        Calendar c = Calendar.getInstance(ZONE);
        c.setTimeInMillis(dayStart(t));
        c.set(Calendar.DAY_OF_MONTH, 1);
        return c.getTimeInMillis();
    }

    /** The months (first day, ms) that hot tides go on sale in, in order: the hot page loads a month at a time. */
    private Object topMonths(Req req) {
        TreeSet<Long> months = new TreeSet<>();
        for (JsonObject t : tides().all()) if (t.has("saleDate")) months.add(monthStart(Json.lng(t, "saleDate", 0)));
        return Json.el(new ArrayList<>(months));
    }

    /**
     * TopGoodsResultEntity: the hot tides of date's month, of a category when given ("全部" leads the
     * categories), a section a day (today's always, so its strip shows), most liked first.
     */
    private Object topList(Req req) {
        long month = monthStart(req.lng("date", store.now()));
        String category = req.str("category");
        Map<Long, List<JsonObject>> days = new java.util.TreeMap<>();
        if (monthStart(store.now()) == month) days.put(dayStart(store.now()), new ArrayList<>());
        TreeSet<String> categories = new TreeSet<>();
        for (JsonObject t : tides().all()) {
            if (Json.str(t, "category") != null) categories.add(Json.str(t, "category"));
            if (monthStart(Json.lng(t, "saleDate", 0)) != month) continue;
            if (category != null && !category.isEmpty() && !category.equals(Json.str(t, "category"))) continue;
            days.computeIfAbsent(dayStart(Json.lng(t, "saleDate", 0)), d -> new ArrayList<>()).add(tide(t));
        }
        JsonArray sections = new JsonArray();
        for (Map.Entry<Long, List<JsonObject>> day : days.entrySet()) {
            day.getValue().sort(Comparator.comparingInt((JsonObject t) -> Json.integer(t, "likeCount", 0)).reversed());
            sections.add(Json.obj("header", day.getKey(), "tides", Json.el(day.getValue())));
        }
        List<String> tabs = new ArrayList<>(categories);
        tabs.add(0, "全部");
        return Json.obj("sections", sections, "categories", Json.el(tabs),
            "banners", store.copy("calendar", "topBanners"));
    }

    // ---- market ----

    private Table spus() {
        return store.table("market", "spus", "商品", "spuId");
    }

    private Table marketItems() {
        return store.table("market", "items", "求购出售");
    }

    private static JsonObject pageResp(List<? extends JsonElement> all, int page, int size) {
        Json.Page p = Json.page(all, (long) (Math.max(1, page) - 1) * size, size);
        return Json.obj("list", p.items, "nextKey", p.next == null ? null : (long) Math.max(1, page) + 1, "nextStr", null);
    }

    private Object marketHot(Req req) {
        List<JsonElement> items = new ArrayList<>();
        for (String id : Json.strings(Json.arr(store.file("market"), "hotSpuIds"))) {
            JsonObject spu = spus().get(id);
            if (spu != null) items.add(Json.obj("spuId", id, "spu", spu.deepCopy()));
        }
        return pageResp(items, 1, Math.max(1, items.size()));
    }

    private Object marketSearch(Req req) {
        String keyword = req.str("keyword");
        List<JsonElement> found = new ArrayList<>();
        // no keyword yet (the result list's first load): an empty page
        if (keyword == null || keyword.isEmpty()) return pageResp(found, 1, Json.PAGE_SIZE);
        for (JsonObject s : spus().all()) {
            if (FindHandler.contains(s, keyword, "title", "articleNumber", "brandName")) found.add(s.deepCopy());
        }
        return pageResp(found, req.integer("nextKey", 1), req.integer("pageSize", Json.PAGE_SIZE));
    }

    private JsonObject spuOf(String spuId) {
        return spus().need(spuId);
    }

    private JsonObject marketItem(JsonObject item) {
        JsonObject o = item.deepCopy();
        o.add("userMap", views.userMap(Json.str(item, "userId")));
        JsonObject spu = spus().get(Json.str(item, "spuId"));
        if (spu != null) {
            for (JsonObject sku : Json.objects(Json.arr(spu, "skus"))) {
                if (Json.str(item, "skuId").equals(Json.str(sku, "skuId"))) o.add("size", sku.get("size"));
            }
        }
        return o;
    }

    /** MarketDetailEntity: a sneaker with how many offers of the type each size has. */
    private Object marketDetail(Req req) {
        String type = req.need("type");
        JsonObject spu = spuOf(req.need("spuId"));
        String spuId = Json.str(spu, "spuId");
        List<String> avatars = new ArrayList<>();
        JsonArray skuCount = new JsonArray();
        int total = 0;
        String chosen = req.str("sku");
        for (JsonObject sku : Json.objects(Json.arr(spu, "skus"))) {
            int n = 0;
            for (JsonObject item : marketItems().where("spuId", spuId)) {
                if (!type.equals(Json.str(item, "type")) || !Json.str(sku, "skuId").equals(Json.str(item, "skuId"))) continue;
                n++;
                String avatar = Json.str(views.userMap(Json.str(item, "userId")), "avatarUrl");
                if (avatar != null && !avatars.contains(avatar) && avatars.size() < 5) avatars.add(avatar);
            }
            total += n;
            skuCount.add(Json.obj("id", sku.get("skuId"), "count", n, "size", sku.get("size"),
                "isSelected", Json.str(sku, "skuId").equals(chosen)));
        }
        return Json.obj("avatarList", Json.el(avatars), "totalCount", total, "skuCount", skuCount, "spuId", spuId, "spu", spu.deepCopy());
    }

    private Object marketItems(Req req) {
        String type = req.need("type");
        String spuId = Json.str(spuOf(req.need("spuId")), "spuId");
        String skuId = req.str("skuId");
        String city = req.str("city");
        String priceType = req.str("priceType");
        Double min = req.dbl("minPrice");
        Double max = req.dbl("maxPrice");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : marketItems().where("spuId", spuId)) {
            if (!type.equals(Json.str(item, "type"))) continue;
            if (skuId != null && !skuId.isEmpty() && !skuId.equals(Json.str(item, "skuId"))) continue;
            if (city != null && !city.isEmpty() && !city.equals(Json.str(item, "locationName"))) continue;
            if (priceType != null && !priceType.isEmpty() && !priceType.equals(Json.str(item, "priceType"))) continue;
            double price = Json.dbl(item, "price", 0);
            if (min != null && price < min || max != null && price > max) continue;
            found.add(item);
        }
        found.sort(Comparator.comparingLong((JsonObject o) -> Json.lng(o, "createdAt", 0)).reversed());
        List<JsonElement> items = new ArrayList<>();
        for (JsonObject item : found) items.add(marketItem(item));
        return pageResp(items, req.integer("nextKey", 1), req.integer("pageSize", Json.PAGE_SIZE));
    }

    /** Stores one offer of the signed-in user; answers MarketPublishResult {id}. */
    private JsonObject publish(JsonObject body) {
        String me = Json.str(store.needMe(), "id");
        String type = Json.str(body, "type");
        String skuId = Json.str(body, "skuId");
        if (type == null) throw ApiError.missing("type");
        if (skuId == null) throw ApiError.missing("skuId");
        String spuId = Json.str(body, "spuId");
        if (spuId == null) {
            for (JsonObject s : spus().all()) {
                for (JsonObject sku : Json.objects(Json.arr(s, "skus"))) if (skuId.equals(Json.str(sku, "skuId"))) spuId = Json.str(s, "spuId");
            }
        }
        if (spuId == null) throw ApiError.notFound("尺码", skuId);
        boolean skuKnown = false;
        for (JsonObject sku : Json.objects(Json.arr(spuOf(spuId), "skus"))) skuKnown |= skuId.equals(Json.str(sku, "skuId"));
        if (!skuKnown) throw ApiError.notFound("尺码", skuId);
        JsonObject loc = Json.obj(body, "locationInfo");
        JsonObject item = Json.obj("id", store.newId("m"), "userId", me, "type", type, "spuId", spuId, "skuId", skuId,
            "priceType", Json.str(body, "priceType"), "price", body.get("price"), "note", body.get("note"),
            "locationName", loc == null ? null : loc.get("address"), "createdAt", store.now());
        marketItems().add(item);
        return Json.obj("id", item.get("id"));
    }

    private Object publishBatch(Req req) {
        if (req.body() == null || !req.body().isJsonArray()) throw ApiError.missing("list");
        JsonArray out = new JsonArray();
        for (JsonObject o : Json.objects(req.body().getAsJsonArray())) out.add(publish(o));
        return out;
    }

    /** MarketReleaseEntity list: the sneakers the user has offers on, with supply and demand counts. */
    private Object myMarket(Req req) {
        String me = Json.str(store.needMe(), "id");
        Map<String, int[]> counts = new LinkedHashMap<>();
        for (JsonObject item : marketItems().where("userId", me)) {
            int[] c = counts.computeIfAbsent(Json.str(item, "spuId"), k -> new int[2]);
            if ("demand".equals(Json.str(item, "type"))) c[1]++;
            else c[0]++;
        }
        List<JsonElement> items = new ArrayList<>();
        for (Map.Entry<String, int[]> e : counts.entrySet()) {
            JsonObject spu = spus().get(e.getKey());
            items.add(Json.obj("spuId", e.getKey(), "supply", e.getValue()[0], "demand", e.getValue()[1],
                "supplyCount", String.valueOf(e.getValue()[0]), "demandCount", String.valueOf(e.getValue()[1]),
                "checkingPriceUrl", spu == null ? null : spu.get("checkingPriceUrl"), "spu", spu == null ? null : spu.deepCopy()));
        }
        return pageResp(items, req.integer("pageNum", 1), req.integer("pageSize", Json.PAGE_SIZE));
    }

    private Object deleteMarketItem(Req req) {
        String me = Json.str(store.needMe(), "id");
        JsonObject item = marketItems().need(req.need("id"));
        if (!me.equals(Json.str(item, "userId"))) throw new ApiError(ApiError.FORBIDDEN, "只能删除自己的发布");
        marketItems().remove(Json.str(item, "id"));
        return true;
    }
}
