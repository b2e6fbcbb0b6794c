/*
 * Stand-in for the UC web view SDK: the kernel's global switches and figures: options are kept; the
 * traffic is this app's received and sent bytes as the platform counts them. No precache store
 * exists without the UC kernel, so clearing it has nothing to remove.
 */
package com.uc.webview.export.extension;

import android.net.TrafficStats;
import android.os.Process;
import android.util.Pair;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UCCore {

    private static final Map<String, Object> OPTIONS = new ConcurrentHashMap<>();

    public static void setGlobalOption(String key, Object value) {
        if (value == null) {
            OPTIONS.remove(key);
        } else {
            OPTIONS.put(key, value);
        }
    }

    public static Object getGlobalOption(String key) {
        return OPTIONS.get(key);
    }

    public static void clearPrecacheResources(String[] urls) {
    }

    public static Pair<Long, Long> getTraffic() {
        int uid = Process.myUid();
        long received = Math.max(0L, TrafficStats.getUidRxBytes(uid));
        long sent = Math.max(0L, TrafficStats.getUidTxBytes(uid));
        return new Pair<>(received, sent);
    }
}
