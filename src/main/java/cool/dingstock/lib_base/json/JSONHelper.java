package cool.dingstock.lib_base.json;

import java.util.List;

import json.JsonUtils;

/**
 * The JSON helpers under the names the older callers use; the work is done by json.JsonUtils
 * (Gson; unparsable text gives null or an empty list).
 */
public class JSONHelper {

    public static String toJson(Object obj) {
        return JsonUtils.toJson(obj);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return JsonUtils.fromJson(json, clazz);
    }

    public static <T> List<T> fromJsonList(String json, Class<T> clazz) {
        return JsonUtils.parseList(json, clazz);
    }

    public static <T> List<T> parseList(String json, Class<T> clazz) {
        return JsonUtils.parseList(json, clazz);
    }

    public static <T> List<T> parseArray(String json, Class<T> clazz) {
        return JsonUtils.parseList(json, clazz);
    }
}
