package com.mpaas.mriver.resource.api.util;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVConfigService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Resource helpers of the container.
 */
public class MRResourceUtil {

    private static final Map<String, String> processCache = new ConcurrentHashMap<>();

    /**
     * A config value read once per process: later changes are not seen until restart. A missing
     * config reads as "".
     */
    public static String getConfigWithProcessCache(String key) {
        String value = processCache.get(key);
        if (value == null) {
            value = RVProxy.get(RVConfigService.class).getConfig(key, "");
            processCache.put(key, value);
        }
        return value;
    }
}
