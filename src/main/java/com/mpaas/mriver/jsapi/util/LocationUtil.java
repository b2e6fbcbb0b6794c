package com.mpaas.mriver.jsapi.util;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVConfigService;

/**
 * Chooses between the system location client and the AMap one.
 */
public class LocationUtil {

    /**
     * The system client is used when the config "mr_use_system_location" is "YES" or when the AMap
     * location SDK is not in the app.
     */
    public static boolean useSystemLocation() {
        if ("YES".equalsIgnoreCase(RVProxy.get(RVConfigService.class).getConfig("mr_use_system_location", ""))) {
            return true;
        }
        try {
            Class.forName("com.amap.api.location.AMapLocationClient");
            return false;
        } catch (Throwable e) {
            return true;
        }
    }
}
