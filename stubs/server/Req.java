// Stand-in for the app's REST server (/xserver/...): one request as the handlers see it, the
// query string and the JSON body (the app's RequestParams bodies are JSON objects; the market's
// batch save sends a JSON array). A value is looked up in the query first, then in the body.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Req {

    final String method;
    final String path;
    private final Map<String, String> query = new LinkedHashMap<>();
    private final JsonElement body;

    Req(String method, String path, String rawQuery, String bodyText) {
        this.method = method;
        this.path = path;
        if (rawQuery != null && !rawQuery.isEmpty()) {
            for (String pair : rawQuery.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(decode(k), decode(v));
            }
        }
        JsonElement parsed = null;
        if (bodyText != null && !bodyText.trim().isEmpty()) {
            try {
                parsed = JsonParser.parseString(bodyText);
            } catch (RuntimeException e) {
                throw new ApiError(ApiError.BAD_REQUEST, "请求体不是 JSON");
            }
        }
        this.body = parsed;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** The body as sent (object, array or null). */
    JsonElement body() {
        return body;
    }

    /** The body's member key, or null. */
    JsonElement el(String key) {
        if (body == null || !body.isJsonObject()) return null;
        JsonElement e = body.getAsJsonObject().get(key);
        return e == null || e.isJsonNull() ? null : e;
    }

    /** The first of keys that is present, as text (query first, then body); null when none is. */
    String str(String... keys) {
        for (String key : keys) {
            String q = query.get(key);
            if (q != null) return q;
            JsonElement e = el(key);
            if (e != null) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return null;
    }

    /** Like str, but a missing or empty value is the envelope's "missing field" error. */
    String need(String... keys) {
        String v = str(keys);
        if (v == null || v.isEmpty()) throw ApiError.missing(keys[0]);
        return v;
    }

    Long lng(String key) {
        String v = str(key);
        if (v == null || v.isEmpty() || v.equals("null")) return null;
        try {
            return (long) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new ApiError(ApiError.BAD_REQUEST, "参数不是数字: " + key);
        }
    }

    long lng(String key, long def) {
        Long v = lng(key);
        return v == null ? def : v;
    }

    int integer(String key, int def) {
        Long v = lng(key);
        return v == null ? def : v.intValue();
    }

    Double dbl(String key) {
        String v = str(key);
        if (v == null || v.isEmpty()) return null;
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new ApiError(ApiError.BAD_REQUEST, "参数不是数字: " + key);
        }
    }

    /** true/false (also 1/0); null when absent. */
    Boolean bool(String... keys) {
        String v = str(keys);
        if (v == null || v.isEmpty()) return null;
        return v.equalsIgnoreCase("true") || v.equals("1");
    }

    boolean bool(String key, boolean def) {
        Boolean v = bool(key);
        return v == null ? def : v;
    }

    /** Like bool, but absent is the "missing field" error. */
    boolean needBool(String... keys) {
        Boolean v = bool(keys);
        if (v == null) throw ApiError.missing(keys[0]);
        return v;
    }

    /**
     * A list of strings: a JSON array in the body (strings, or objects whose "url"/"id" is taken),
     * or a query value written as "a,b" or "[a, b]".
     */
    List<String> strings(String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = el(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                if (item.isJsonPrimitive()) out.add(item.getAsString());
                else if (item.isJsonObject()) {
                    JsonObject o = item.getAsJsonObject();
                    String v = Json.str(o, "url");
                    if (v == null) v = Json.str(o, "id");
                    if (v != null) out.add(v);
                }
            }
            return out;
        }
        String v = str(key);
        if (v == null) return out;
        v = v.trim();
        if (v.startsWith("[") && v.endsWith("]")) v = v.substring(1, v.length() - 1);
        for (String part : v.split(",")) {
            String p = part.trim();
            if (!p.isEmpty() && !p.equals("null")) out.add(p);
        }
        return out;
    }

    JsonArray arr(String key) {
        JsonElement e = el(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : null;
    }

    JsonObject obj(String key) {
        JsonElement e = el(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }
}
