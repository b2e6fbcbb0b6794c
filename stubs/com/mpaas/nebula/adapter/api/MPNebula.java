/*
 * Stand-in for the mPaaS Nebula (H5 container) SDK: plugins registered for JS API actions and the
 * start of a mini-program. The container that would download and run an mPaaS mini-program is not
 * part of this build: startApp only logs. dispatch hands an H5Event to the plugin registered for
 * its action (as the container does for a page's call).
 */
package com.mpaas.nebula.adapter.api;

import android.os.Bundle;
import android.util.Log;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MPNebula {

    private static final Map<String, String> pluginByAction = new ConcurrentHashMap<>();

    private MPNebula() {
    }

    /** Registers plugin class className for the given actions (bundleName and scope are kept by the real container). */
    public static void registerH5Plugin(String className, String bundleName, String scope, String[] actions) {
        if (className == null || actions == null) {
            return;
        }
        for (String action : actions) {
            if (action != null) {
                pluginByAction.put(action, className);
            }
        }
    }

    public static void startApp(String appId) {
        Log.w("MPNebula", "mPaaS container not in this build: mini-program " + appId + " not started");
    }

    /** As startApp(appId); params are the launch parameters the mini-program would get. */
    public static void startApp(String appId, Bundle params) {
        startApp(appId);
    }

    /** Hands event to a new instance of the plugin registered for its action; false when none handles it. */
    public static boolean dispatch(H5Event event, H5BridgeContext context) {
        String className = pluginByAction.get(event.getAction());
        if (className == null) {
            return false;
        }
        try {
            H5SimplePlugin plugin = (H5SimplePlugin) Class.forName(className).newInstance();
            H5EventFilter filter = new H5EventFilter();
            plugin.onPrepare(filter);
            if (!filter.getActions().contains(event.getAction())) {
                return false;
            }
            return plugin.handleEvent(event, context);
        } catch (Exception e) {
            Log.e("MPNebula", "plugin " + className + " failed", e);
            return false;
        }
    }
}
