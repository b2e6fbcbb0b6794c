/*
 * Describes one request seen by shouldInterceptResourceRequest: URL, method, headers and a
 * main-frame flag.
 */
package com.mpaas.mriver.nebula.api.webview;

import android.net.Uri;

import java.util.Map;

public interface APWebResourceRequest {
    boolean isForMainFrame();

    Uri getUrl();

    String getMethod();

    Map<String, String> getRequestHeaders();
}
