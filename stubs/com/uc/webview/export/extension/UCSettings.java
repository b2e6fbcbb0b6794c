/*
 * Stand-in for the UC web view SDK: process-wide kernel settings, kept for whoever reads them back.
 */
package com.uc.webview.export.extension;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UCSettings {

    private static final Map<String, Object> VALUES = new ConcurrentHashMap<>();

    public static void setGlobalBoolValue(String key, boolean value) {
        VALUES.put(key, value);
    }

    public static void updateBussinessInfo(int type, int subType, String key, String value) {
        VALUES.put(type + "/" + subType + "/" + key, value == null ? "" : value);
    }

    public static Object getValue(String key) {
        return VALUES.get(key);
    }
}
