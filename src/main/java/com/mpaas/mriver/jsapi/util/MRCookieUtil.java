package com.mpaas.mriver.jsapi.util;

import android.text.TextUtils;
import android.webkit.CookieManager;

import com.alibaba.ariver.kernel.common.utils.RVLogger;

/**
 * Cookies of the JS APIs' requests, kept in the web view cookie store so pages and APIs share them.
 */
public class MRCookieUtil {

    public static String getCookie(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        try {
            return CookieManager.getInstance().getCookie(url);
        } catch (Throwable e) {
            RVLogger.e("MRCookieUtil", "getCookie", e);
            return null;
        }
    }

    public static void setCookie(String url, String value) {
        if (TextUtils.isEmpty(url) || value == null) {
            return;
        }
        try {
            CookieManager.getInstance().setCookie(url, value);
        } catch (Throwable e) {
            RVLogger.e("MRCookieUtil", "setCookie", e);
        }
    }
}
