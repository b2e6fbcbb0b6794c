/*
 * Stand-in for the Ariver (mini-program container) SDK: the URL by which a page loads a local file: the container's resource
 * scheme, the file kind and the local id (urlToLocalId reads the id back).
 */
package com.alibaba.ariver.commonability.file;

import android.net.Uri;
import android.text.TextUtils;

public class H5ResourceHandlerUtil {

    public static final String SCHEME = "rvresource";

    public static String localIdToUrl(String localId, String type) {
        if (TextUtils.isEmpty(localId)) {
            return null;
        }
        String kind = TextUtils.isEmpty(type) ? "other" : type;
        return SCHEME + "://" + kind + "/" + localId;
    }

    public static String urlToLocalId(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Uri uri = Uri.parse(url);
        if (!SCHEME.equals(uri.getScheme())) {
            return null;
        }
        return uri.getLastPathSegment();
    }
}
