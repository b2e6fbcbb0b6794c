package com.mpaas.mriver.jsapi.storage;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVConfigService;

/**
 * Switches of the JS APIs, read from the container config (Mriver.setConfig). Both are on unless
 * their config is "NO".
 */
public class ConfigCenter {

    public static boolean isDownloadErrorCheckEnabled() {
        return !"NO".equalsIgnoreCase(RVProxy.get(RVConfigService.class).getConfig("mr_download_error_check", ""));
    }

    public static boolean isGzipDecodeEnabled() {
        return !"NO".equalsIgnoreCase(RVProxy.get(RVConfigService.class).getConfig("mr_download_gzip_decode", ""));
    }
}
