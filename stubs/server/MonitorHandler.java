// Stand-in for the app's REST server (/xserver/...): the stock monitor. Categories, channels, channel
// groups, the feeds they push, city lists and menus come from data/monitor.json. What the user sets
// reads back: a subscribed channel or category shows in the monitor home and subscription lists,
// its feeds in the subscribed feed page and a line in the monitor log; mutes, blocked items, keyword
// and size rules, city and category rules, quiet hours and the message switch are kept per user.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class MonitorHandler {

    static final String SUBSCRIBE_CHANNEL = "subscribeChannel";
    static final String SUBSCRIBE_CATEGORY = "subscribeCategory";
    static final String MUTE_CHANNEL = "muteChannel";
    static final String BLOCK_FEED = "blockFeed";

    private final Store store;

    MonitorHandler(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.get("/xserver/monitor/home", this::home);
        r.get("/xserver/monitor/category/subscribe/showing/page", this::moreHome);
        r.get("/xserver/monitor/category/page", this::categoryStates);
        r.get("/xserver/monitor/category/detail", this::categoryDetail);
        r.get("/xserver/monitor/category/detail/page", this::categoryFeeds);
        r.post("/xserver/monitor/category/subscribe", this::subscribeCategory);
        r.get("/xserver/monitor/category/channel/list", this::categoryChannels);
        r.get("/xserver/monitor/category/filter/menu", req -> store.copy("monitor", "filterMenu"));
        r.post("/xserver/monitor/subscribe", this::subscribeChannel);
        r.get("/xserver/monitor/subscribe/get", this::subscriptions);
        r.get("/xserver/monitor/subscribe/page", this::subscribedChannels);
        r.get("/xserver/monitor/subscribe/menu", this::menu);
        r.get("/xserver/monitor/channel/detail", req -> channelView(channel(req.need("id"))));
        r.get("/xserver/monitor/group/config", this::groups);
        r.get("/xserver/monitor/group/oldconfig", this::oldConfig);
        r.get("/xserver/monitor/feed/page", this::feedPage);
        r.get("/xserver/monitor/feed/recommend/page", this::recommendFeeds);
        r.get("/xserver/monitor/subject/recommend", req -> subjects());
        r.get("/xserver/monitor/subject/detail", this::subject);
        r.get("/xserver/monitor/stock", this::stock);
        r.post("/xserver/monitor/mute", this::mute);
        r.post("/xserver/monitor/block", this::block);
        r.get("/xserver/monitor/blocked/page", this::blockedPage);
        r.get("/xserver/monitor/logs/page", this::logs);
        r.get("/xserver/monitor/custom/get", this::rule);
        r.post("/xserver/monitor/custom/upsert", this::saveRule);
        r.post("/xserver/monitor/custom/cate/update", this::saveCategoryRule);
        r.get("/xserver/monitor/custom/city/list", this::cities);
        r.post("/xserver/monitor/custom/city/update", this::selectCity);
        r.get("/xserver/monitor/config/get", this::quietHours);
        r.post("/xserver/monitor/config/save", this::saveQuietHours);
        r.get("/xserver/monitor/message/status", this::messageStatus);
        r.post("/xserver/monitor/message/config/update", this::setMessages);
    }

    private Table categories() {
        return store.table("monitor", "categories", "监控分类");
    }

    private Table channels() {
        return store.table("monitor", "channels", "监控渠道");
    }

    private Table feeds() {
        return store.table("monitor", "feeds", "监控消息");
    }

    private JsonObject channel(String id) {
        return channels().need(id);
    }

    /** Per-user settings kept in monitor.json's tree: userSettings[user][key]. */
    private JsonObject userSettings(String user) {
        JsonObject all = store.live("monitor", "userSettings");
        JsonObject mine = Json.obj(all, user);
        if (mine == null) {
            mine = new JsonObject();
            all.add(user, mine);
        }
        return mine;
    }

    private JsonObject setting(String user, String key) {
        JsonObject s = userSettings(user);
        JsonObject o = Json.obj(s, key);
        if (o == null) {
            o = new JsonObject();
            s.add(key, o);
        }
        return o;
    }

    private void log(String user, String content, JsonObject channel) {
        JsonArray logs = Json.arr(userSettings(user), "logs");
        if (!userSettings(user).has("logs")) userSettings(user).add("logs", logs);
        logs.add(Json.obj("content", content, "avatarUrl", channel == null ? null : channel.get("iconUrl"), "createdAt", store.now()));
    }

    // ---- what the user follows ----

    private boolean channelOn(String me, String channelId) {
        if (store.marks.has(SUBSCRIBE_CHANNEL, me, channelId)) return true;
        JsonObject c = channels().get(channelId);
        return c != null && store.marks.has(SUBSCRIBE_CATEGORY, me, Json.str(c, "categoryId"));
    }

    /** The categories the user subscribed, or has a subscribed channel in, in subscription order. */
    private List<JsonObject> followedCategories(String me) {
        Set<String> ids = new LinkedHashSet<>(store.marks.targets(SUBSCRIBE_CATEGORY, me));
        for (String ch : store.marks.targets(SUBSCRIBE_CHANNEL, me)) {
            JsonObject c = channels().get(ch);
            if (c != null && Json.str(c, "categoryId") != null) ids.add(Json.str(c, "categoryId"));
        }
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids) if (categories().get(id) != null) out.add(categories().get(id));
        return out;
    }

    /** Feeds of the channels, newest first, without the user's blocked items. */
    private List<JsonObject> feedsOf(List<String> channelIds, String me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : feeds().all()) {
            if (!channelIds.contains(Json.str(f, "channelId"))) continue;
            if (store.marks.has(BLOCK_FEED, me, Json.str(f, "bizId"))) continue;
            out.add(f);
        }
        out.sort(Comparator.comparingLong((JsonObject f) -> Json.lng(f, "publishedAt", 0)).reversed());
        return out;
    }

    private List<String> channelIdsOf(String categoryId) {
        return AccountHandler.ids(channels().where("categoryId", categoryId));
    }

    // ---- views ----

    private JsonObject channelBrief(JsonObject c) {
        return Json.obj("id", c.get("id"), "name", c.get("name"), "iconUrl", c.get("iconUrl"));
    }

    /** MonitorProductBean: a pushed item with its channel, category and the user's flags. */
    private JsonObject feed(JsonObject f, String me) {
        JsonObject o = f.deepCopy();
        JsonObject c = channels().get(Json.str(f, "channelId"));
        if (c != null) {
            o.add("channel", channelBrief(c));
            o.add("channelMap", channelBrief(c));
            JsonObject cat = categories().get(Json.str(c, "categoryId"));
            if (cat != null) o.add("category", Json.obj("id", cat.get("id"), "name", cat.get("name"), "iconUrl", cat.get("iconUrl")));
        }
        boolean subscribed = channelOn(me, Json.str(f, "channelId"));
        o.addProperty("isSubscribed", subscribed);
        o.addProperty("subscribed", subscribed);
        o.addProperty("blocked", store.marks.has(BLOCK_FEED, me, Json.str(f, "bizId")));
        o.addProperty("reminded", false);
        return o;
    }

    private List<JsonElement> feedViews(List<JsonObject> rows, String me) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject f : rows) out.add(feed(f, me));
        return out;
    }

    private long lastRead(String me, String categoryId) {
        return me == null ? 0 : Json.lng(setting(me, "lastRead"), categoryId, 0);
    }

    /** MonitorCategoryEntity with its channels, subscription and count of unread feeds. */
    private JsonObject categoryView(JsonObject cat, String me) {
        String id = Json.str(cat, "id");
        JsonObject o = cat.deepCopy();
        boolean subscribed = store.marks.has(SUBSCRIBE_CATEGORY, me, id);
        o.addProperty("subscribed", subscribed);
        long seen = lastRead(me, id);
        int unread = 0;
        for (JsonObject f : feedsOf(channelIdsOf(id), me)) if (Json.lng(f, "publishedAt", 0) > seen) unread++;
        o.addProperty("newFeedCount", unread);
        JsonArray chans = new JsonArray();
        for (JsonObject c : channels().where("categoryId", id)) {
            chans.add(Json.obj("id", c.get("id"), "objectId", c.get("id"), "groupId", c.get("groupId"), "iconUrl", c.get("iconUrl"),
                "name", c.get("name"), "restricted", Json.bool(c, "restricted"), "newFeedCount", 0,
                "subscribed", channelOn(me, Json.str(c, "id")), "blocked", false));
        }
        o.add("channels", chans);
        return o;
    }

    /** CategoryDetailPageEntity: a category with the first page of its feeds. */
    private JsonObject categoryPage(JsonObject cat, String me, int size) {
        Json.Page p = Json.page(feedViews(feedsOf(channelIdsOf(Json.str(cat, "id")), me), me), null, size);
        return Json.obj("lastTimeReadAt", lastRead(me, Json.str(cat, "id")), "category", categoryView(cat, me),
            "feeds", p.items, "nextKey", p.next);
    }

    /** PushManagerEntity / MonitorRecommendChannelEntity / ChannelDetailBean fields of a channel. */
    private JsonObject channelView(JsonObject c) {
        String me = store.meId();
        String id = Json.str(c, "id");
        JsonObject o = c.deepCopy();
        o.addProperty("objectId", id);
        o.addProperty("subscribed", channelOn(me, id));
        o.addProperty("isSilent", store.marks.has(MUTE_CHANNEL, me, id));
        o.addProperty("customRuleEffective", me != null && Json.obj(setting(me, "rules"), id) != null);
        o.addProperty("feedCount", feeds().where("channelId", id).size());
        JsonObject group = store.table("monitor", "groups", "监控分组").get(Json.str(c, "groupId"));
        if (group != null) o.add("group", Json.obj("id", group.get("id"), "name", group.get("name")));
        return o;
    }

    // ---- home and categories ----

    private JsonArray homeSections(String me, List<JsonObject> cats) {
        JsonArray list = new JsonArray();
        for (JsonObject c : cats) list.add(categoryPage(c, me, 3));
        return list;
    }

    private Object home(Req req) {
        String me = Json.str(store.needMe(), "id");
        List<JsonObject> followed = followedCategories(me);
        JsonArray cats = new JsonArray();
        for (JsonObject c : followed) cats.add(categoryView(c, me));
        int first = Json.integer(store.file("monitor"), "homeSections", 5);
        List<JsonObject> shown = followed.subList(0, Math.min(first, followed.size()));
        return Json.obj("categories", cats, "list", homeSections(me, shown),
            "nextStr", followed.size() > first ? String.valueOf(first) : null, "banners", store.copy("monitor", "banners"));
    }

    private Object moreHome(Req req) {
        String me = Json.str(store.needMe(), "id");
        List<JsonObject> followed = followedCategories(me);
        int from = (int) req.lng("nextStr", 0);
        int size = Json.integer(store.file("monitor"), "homeSections", 5);
        int to = Math.min(followed.size(), from + size);
        List<JsonObject> shown = from >= followed.size() ? new ArrayList<>() : followed.subList(from, to);
        return Json.obj("list", homeSections(me, shown), "nextStr", shown.isEmpty() ? null : String.valueOf(to));
    }

    private Object categoryStates(Req req) {
        String me = store.meId();
        List<JsonElement> list = new ArrayList<>();
        for (JsonObject c : categories().all()) {
            list.add(Json.obj("id", c.get("id"), "name", c.get("name"), "desc", c.get("desc"), "iconUrl", c.get("iconUrl"),
                "subscribed", store.marks.has(SUBSCRIBE_CATEGORY, me, Json.str(c, "id")), "isTrial", Json.bool(c, "isTrial"),
                "blocked", false));
        }
        // CategorySubscriptionVM asks again with the nextStr it was handed (null is the first page) and stops at an empty page
        Json.Page p = Json.page(list, req.lng("nextStr"));
        return Json.obj("list", p.items, "nextStr", p.next == null ? null : String.valueOf(p.next));
    }

    /** A category and its newest feeds; reading it marks its feeds read. */
    private Object categoryDetail(Req req) {
        JsonObject cat = categories().need(req.need("id"));
        String me = store.meId();
        JsonObject page = categoryPage(cat, me, Json.PAGE_SIZE);
        if (me != null) setting(me, "lastRead").addProperty(Json.str(cat, "id"), store.now());
        return page;
    }

    private Object categoryFeeds(Req req) {
        JsonObject cat = categories().need(req.need("categoryId"));
        String me = store.meId();
        return Views.listPage(feedViews(feedsOf(channelIdsOf(Json.str(cat, "id")), me), me), req.lng("nextKey"), "list");
    }

    private Object subscribeCategory(Req req) {
        String me = Json.str(store.needMe(), "id");
        JsonObject cat = categories().need(req.need("categoryId", "id"));
        Boolean on = req.bool("isSubscribed", "subscribe");
        if (on == null) throw ApiError.missing("isSubscribed");
        if (store.marks.set(SUBSCRIBE_CATEGORY, me, Json.str(cat, "id"), on)) {
            log(me, (on ? "订阅了 " : "取消订阅 ") + Json.str(cat, "name"), null);
        }
        return "ok";
    }

    private Object categoryChannels(Req req) {
        JsonObject cat = categories().need(req.need("id"));
        JsonArray out = new JsonArray();
        for (JsonObject c : channels().where("categoryId", Json.str(cat, "id"))) out.add(channelView(c));
        return out;
    }

    // ---- channels ----

    private Object subscribeChannel(Req req) {
        String me = Json.str(store.needMe(), "id");
        String id = req.need("channelId", "id");
        Boolean on = req.bool("isSubscribed", "subscribe");
        if (on == null) throw ApiError.missing("isSubscribed");
        // the region manager's offline rows are calendar regions, followed through this endpoint too
        JsonObject region = channels().get(id) == null ? store.table("calendar", "regions", "地区").get(id) : null;
        if (region != null) {
            store.marks.set(CalendarHandler.SUBSCRIBE_REGION, me, id, on);
            return "ok";
        }
        JsonObject c = channel(id);
        if (store.marks.set(SUBSCRIBE_CHANNEL, me, Json.str(c, "id"), on)) {
            log(me, (on ? "订阅了 " : "取消订阅 ") + Json.str(c, "name"), c);
        }
        return "ok";
    }

    /** The user's subscriptions by group: [{groupId, name, list: [channel ids]}]. */
    private Object subscriptions(Req req) {
        String me = Json.str(store.needMe(), "id");
        JsonArray out = new JsonArray();
        for (JsonObject g : store.table("monitor", "groups", "监控分组").all()) {
            JsonArray ids = new JsonArray();
            for (JsonObject c : channels().where("groupId", Json.str(g, "id"))) {
                if (channelOn(me, Json.str(c, "id"))) ids.add(Json.str(c, "id"));
            }
            if (ids.size() > 0) out.add(Json.obj("groupId", g.get("id"), "name", g.get("name"), "list", ids));
        }
        return out;
    }

    /** The subscribed channels, in subscription order, as PushManagerEntity. */
    private Object subscribedChannels(Req req) {
        String me = Json.str(store.needMe(), "id");
        List<JsonElement> items = new ArrayList<>();
        for (JsonObject c : channels().all()) if (channelOn(me, Json.str(c, "id"))) items.add(channelView(c));
        return Views.listPage(items, req.lng("nextKey"), "list");
    }

    private Object menu(Req req) {
        JsonObject menus = Json.obj(store.file("monitor"), "menus");
        String source = req.str("source");
        JsonElement m = source != null && menus.has(source) ? menus.get(source) : menus.get("default");
        return m.deepCopy();
    }

    /** MonitorGroupEntity list of one group type (every group for an empty type), each channel with the user's subscription. */
    private Object groups(Req req) {
        String type = req.str("type");
        boolean all = type == null || type.isEmpty();
        JsonArray out = new JsonArray();
        for (JsonObject g : store.table("monitor", "groups", "监控分组").all()) {
            if (!all && !type.equals(Json.str(g, "type"))) continue;
            JsonArray data = new JsonArray();
            for (JsonObject c : channels().where("groupId", Json.str(g, "id"))) data.add(channelView(c));
            out.add(Json.obj("id", g.get("id"), "title", g.get("name"), "type", g.get("type"), "data", data));
        }
        if (out.size() == 0) throw ApiError.notFound("监控分组", type);
        return out;
    }

    /** MonitorConfig: every group with its channels (ChannelBean: isSelected = subscribed). */
    private Object oldConfig(Req req) {
        String me = store.meId();
        JsonArray groups = new JsonArray();
        for (JsonObject g : store.table("monitor", "groups", "监控分组").all()) {
            JsonArray chans = new JsonArray();
            for (JsonObject c : channels().where("groupId", Json.str(g, "id"))) {
                chans.add(Json.obj("id", c.get("id"), "name", c.get("name"), "iconUrl", c.get("iconUrl"),
                    "isSelected", channelOn(me, Json.str(c, "id")), "isRestricted", Json.bool(c, "restricted")));
            }
            groups.add(Json.obj("id", g.get("id"), "name", g.get("name"), "en", g.get("en"), "iconUrl", g.get("iconUrl"),
                "channels", chans, "fixed", Json.bool(g, "fixed")));
        }
        return Json.obj("version", Json.lng(store.file("monitor"), "version", 1), "groups", groups);
    }

    // ---- feeds ----

    /** The feeds of one channel, or of every channel the user follows. */
    private Object feedPage(Req req) {
        String me = store.meId();
        String channelId = req.str("channelId");
        List<String> ids = new ArrayList<>();
        if (channelId != null && !channelId.isEmpty()) {
            ids.add(Json.str(channel(channelId), "id"));
        } else {
            me = Json.str(store.needMe(), "id");
            for (JsonObject c : channels().all()) if (channelOn(me, Json.str(c, "id"))) ids.add(Json.str(c, "id"));
        }
        return Views.listPage(feedViews(feedsOf(ids, me), me), req.lng("nextKey"), "feeds");
    }

    /** Feeds of every channel, newest first, for discovering channels (RecommendMonitorEntity). */
    private Object recommendFeeds(Req req) {
        String me = store.meId();
        List<String> all = AccountHandler.ids(channels().all());
        return Views.listPage(feedViews(feedsOf(all, me), me), req.lng("nextKey"), "list");
    }

    private JsonArray subjects() {
        JsonArray out = new JsonArray();
        for (JsonObject s : Json.objects(Json.arr(store.file("monitor"), "subjects"))) out.add(subjectView(s));
        return out;
    }

    private JsonObject subjectView(JsonObject s) {
        JsonObject o = s.deepCopy();
        JsonArray chans = new JsonArray();
        for (String id : Json.strings(Json.arr(s, "channelIds"))) {
            JsonObject c = channels().get(id);
            if (c != null) chans.add(channelView(c));
        }
        o.add("channels", chans);
        return o;
    }

    private Object subject(Req req) {
        String id = req.need("id");
        for (JsonObject s : Json.objects(Json.arr(store.file("monitor"), "subjects"))) {
            if (id.equals(Json.str(s, "id"))) return subjectView(s);
        }
        throw ApiError.notFound("专题", id);
    }

    private Object stock(Req req) {
        String id = req.need("itemId");
        JsonObject s = Json.obj(Json.obj(store.file("monitor"), "stock"), id);
        if (s == null) throw ApiError.notFound("库存", id);
        return s.deepCopy();
    }

    private Object mute(Req req) {
        String me = Json.str(store.needMe(), "id");
        JsonObject c = channel(req.need("channelId", "id"));
        Boolean on = req.bool("muted", "mute");
        if (on == null) throw ApiError.missing("muted");
        store.marks.set(MUTE_CHANNEL, me, Json.str(c, "id"), on);
        return "ok";
    }

    private Object block(Req req) {
        String me = Json.str(store.needMe(), "id");
        String bizId = req.need("bizId");
        if (feeds().where("bizId", bizId).isEmpty()) throw ApiError.notFound("监控消息", bizId);
        Boolean on = req.bool("block", "blocked");
        store.marks.set(BLOCK_FEED, me, bizId, on == null || on);
        return "ok";
    }

    private Object blockedPage(Req req) {
        String me = Json.str(store.needMe(), "id");
        List<String> blocked = store.marks.targets(BLOCK_FEED, me);
        List<JsonElement> items = new ArrayList<>();
        for (int i = blocked.size() - 1; i >= 0; i--) {
            for (JsonObject f : feeds().where("bizId", blocked.get(i))) items.add(feed(f, me));
        }
        return Views.listPage(items, req.lng("nextKey"), "feeds");
    }

    /** The monitor log: the seed lines and what the user subscribed or dropped, newest first. */
    private Object logs(Req req) {
        String me = Json.str(store.needMe(), "id");
        List<JsonObject> all = new ArrayList<>(Json.objects(Json.arr(store.file("monitor"), "logs")));
        all.addAll(Json.objects(Json.arr(userSettings(me), "logs")));
        all.sort(Comparator.comparingLong((JsonObject o) -> Json.lng(o, "createdAt", 0)).reversed());
        List<JsonElement> items = new ArrayList<>();
        for (JsonObject o : all) items.add(o.deepCopy());
        return Views.listPage(items, req.lng("nextKey"), "list");
    }

    // ---- rules ----

    private Object rule(Req req) {
        JsonObject c = channel(req.need("channelId"));
        String me = Json.str(store.needMe(), "id");
        JsonObject rule = Json.obj(setting(me, "rules"), Json.str(c, "id"));
        List<String> chosen = rule == null ? new ArrayList<>() : Json.strings(Json.arr(rule, "sizes"));
        JsonArray sizes = new JsonArray();
        for (String s : Json.strings(Json.arr(c, "sizes"))) sizes.add(Json.obj("size", s, "selected", chosen.contains(s), "isMore", false));
        return Json.obj("channelId", c.get("id"), "keywords", rule == null ? new JsonArray() : Json.arr(rule, "keywords").deepCopy(),
            "sizes", sizes, "sizeSupport", Json.arr(c, "sizes").size() > 0);
    }

    private Object saveRule(Req req) {
        JsonObject c = channel(req.need("channelId"));
        String me = Json.str(store.needMe(), "id");
        List<String> sizes = req.strings("sizes");
        List<String> allowed = Json.strings(Json.arr(c, "sizes"));
        for (String s : sizes) if (!allowed.contains(s)) throw new ApiError(ApiError.BAD_REQUEST, "该渠道没有尺码 " + s);
        setting(me, "rules").add(Json.str(c, "id"), Json.obj("keywords", req.strings("keywords"), "sizes", sizes));
        return Json.obj("success", true);
    }

    private Object saveCategoryRule(Req req) {
        JsonObject c = channel(req.need("channelId"));
        String me = Json.str(store.needMe(), "id");
        setting(me, "categoryRules").add(Json.str(c, "id"), Json.el(req.strings("categories")));
        return "ok";
    }

    private List<String> selectedCities(String me, String channelId) {
        return Json.strings(Json.arr(setting(me, "cities"), channelId));
    }

    private Object cities(Req req) {
        JsonObject c = channel(req.need("channelId"));
        String me = Json.str(store.needMe(), "id");
        List<String> chosen = selectedCities(me, Json.str(c, "id"));
        JsonArray out = new JsonArray();
        for (JsonObject p : Json.objects(Json.arr(store.file("monitor"), "cities"))) {
            JsonArray cities = new JsonArray();
            boolean any = false;
            for (String name : Json.strings(Json.arr(p, "cities"))) {
                boolean on = chosen.contains(name);
                any |= on;
                cities.add(Json.obj("name", name, "isSelect", on));
            }
            out.add(Json.obj("province", p.get("province"), "cities", cities, "isSelected", any));
        }
        return out;
    }

    private Object selectCity(Req req) {
        JsonObject c = channel(req.need("channelId"));
        String me = Json.str(store.needMe(), "id");
        String city = req.need("city");
        boolean known = false;
        for (JsonObject p : Json.objects(Json.arr(store.file("monitor"), "cities"))) known |= Json.strings(Json.arr(p, "cities")).contains(city);
        if (!known) throw ApiError.notFound("城市", city);
        List<String> chosen = selectedCities(me, Json.str(c, "id"));
        chosen.remove(city);
        if (req.needBool("select")) chosen.add(city);
        setting(me, "cities").add(Json.str(c, "id"), Json.el(chosen));
        return "ok";
    }

    // ---- quiet hours, message switch ----

    private Object quietHours(Req req) {
        String me = Json.str(store.needMe(), "id");
        JsonObject q = Json.obj(userSettings(me), "quietHours");
        if (q == null) q = Json.obj(store.file("monitor"), "quietHours");
        return q.deepCopy();
    }

    private Object saveQuietHours(Req req) {
        String me = Json.str(store.needMe(), "id");
        int start = req.integer("startHour", -1);
        int end = req.integer("endHour", -1);
        if (start < 0 || start > 23) throw new ApiError(ApiError.BAD_REQUEST, "startHour 应在 0-23");
        if (end < 0 || end > 23) throw new ApiError(ApiError.BAD_REQUEST, "endHour 应在 0-23");
        userSettings(me).add("quietHours", Json.obj("isSilent", req.needBool("isSilent"), "startHour", start,
            "endHour", end, "blocked", false));
        return "ok";
    }

    private boolean messagesOn(String me) {
        JsonElement e = userSettings(me).get("messages");
        return e == null ? Json.bool(store.file("monitor"), "messagesOn") : e.getAsBoolean();
    }

    private Object messageStatus(Req req) {
        String me = Json.str(store.needMe(), "id");
        return Json.obj("enable", messagesOn(me), "list", new JsonArray());
    }

    private Object setMessages(Req req) {
        String me = Json.str(store.needMe(), "id");
        boolean on = req.needBool("enable");
        userSettings(me).addProperty("messages", on);
        return Json.obj("msg", on ? "已开启监控消息推送" : "已关闭监控消息推送", "pop", false);
    }
}
