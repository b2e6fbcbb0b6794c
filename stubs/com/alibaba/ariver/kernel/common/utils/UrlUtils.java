/*
 * Stand-in for the Ariver (mini-program container) SDK: URL helpers.
 */
package com.alibaba.ariver.kernel.common.utils;

import android.net.Uri;
import android.text.TextUtils;

public class UrlUtils {

    /**
     * The origin of a URL for a CORS header: scheme://host[:port]. Null or a URL without scheme or
     * host gives "*".
     */
    public static String getCORSUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "*";
        }
        Uri uri = Uri.parse(url);
        if (TextUtils.isEmpty(uri.getScheme()) || TextUtils.isEmpty(uri.getHost())) {
            return "*";
        }
        String origin = uri.getScheme() + "://" + uri.getHost();
        if (uri.getPort() != -1) {
            origin += ":" + uri.getPort();
        }
        return origin;
    }
}
