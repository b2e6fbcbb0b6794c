/*
 * Stand-in for the Ariver (mini-program container) SDK: null-safe reads from a fastjson object,
 * giving the default when the object or the key is missing or the value does not convert.
 */
package com.alibaba.ariver.kernel.common.utils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class JSONUtils {

    public static boolean getBoolean(JSONObject object, String key, boolean def) {
        if (object == null || !object.containsKey(key)) {
            return def;
        }
        try {
            Boolean value = object.getBoolean(key);
            return value == null ? def : value;
        } catch (Exception e) {
            return def;
        }
    }

    public static int getInt(JSONObject object, String key, int def) {
        if (object == null || !object.containsKey(key)) {
            return def;
        }
        try {
            Integer value = object.getInteger(key);
            return value == null ? def : value;
        } catch (Exception e) {
            return def;
        }
    }

    public static JSONArray getJSONArray(JSONObject object, String key, JSONArray def) {
        if (object == null || !object.containsKey(key)) {
            return def;
        }
        try {
            JSONArray value = object.getJSONArray(key);
            return value == null ? def : value;
        } catch (Exception e) {
            return def;
        }
    }
}
