/*
 * Stand-in for the Tencent TBS (X5 web engine) SDK: a resource request of a page. The X5 engine is not part of this build;
 * the stand-in WebView runs on the system WebView, which has no embedded-widget support.
 */
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;
import java.util.Map;

public interface WebResourceRequest {

    Uri getUrl();

    boolean isForMainFrame();

    boolean isRedirect();

    boolean hasGesture();

    String getMethod();

    Map<String, String> getRequestHeaders();
}
