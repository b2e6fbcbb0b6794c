/*
 * Stand-in for the mPaaS Nebula (H5 container) SDK: the registry of providers by name.
 */
package com.alipay.mobile.nebula.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class H5Utils {

    private static final Map<String, Object> providers = new ConcurrentHashMap<>();

    private H5Utils() {
    }

    public static void setProvider(String name, Object provider) {
        if (name == null) {
            return;
        }
        if (provider == null) {
            providers.remove(name);
        } else {
            providers.put(name, provider);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T getProvider(String name) {
        return name == null ? null : (T) providers.get(name);
    }
}
