/*
 * Stand-in for the Ariver (mini-program container) SDK: the built-in RVConfigService, a map the
 * host fills with setConfig. Values are kept as strings; the JSON getters parse them and give null
 * when a value is missing or not of that shape.
 */
package com.alibaba.ariver.kernel.common.service;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class InMemoryConfigService implements RVConfigService {

    private final Map<String, String> values = new ConcurrentHashMap<>();

    public void setConfig(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    @Override
    public String getConfig(String key, String defaultValue) {
        String value = key == null ? null : values.get(key);
        return value == null ? defaultValue : value;
    }

    @Override
    public boolean getConfigBoolean(String key, boolean defaultValue) {
        String value = getConfig(key, null);
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        if ("true".equalsIgnoreCase(value) || "yes".equalsIgnoreCase(value)) {
            return true;
        }
        if ("false".equalsIgnoreCase(value) || "no".equalsIgnoreCase(value)) {
            return false;
        }
        return defaultValue;
    }

    @Override
    public JSONArray getConfigJSONArray(String key) {
        String value = getConfig(key, null);
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return JSON.parseArray(value);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public JSONObject getConfigJSONObject(String key) {
        String value = getConfig(key, null);
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return JSON.parseObject(value);
        } catch (Exception e) {
            return null;
        }
    }
}
