// Stand-in for the RongCloud push SDK: io.rong.common.fwlog.FwLog, tagged key/value logging to android.util.Log.
package io.rong.common.fwlog;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class FwLog {
    public enum LogTag {
        L_PUSH_CONFIG_REGISTER_T
    }

    public static class Param {
        private final Map<String, Object> values = new LinkedHashMap<>();

        public Param add(String key, Object value) {
            values.put(key, value);
            return this;
        }

        @Override
        public String toString() {
            return values.toString();
        }
    }

    public static Param param(String key, Object value) {
        return new Param().add(key, value);
    }

    public static void info(LogTag tag, Param param) {
        Log.i(tag.name(), String.valueOf(param));
    }
}
