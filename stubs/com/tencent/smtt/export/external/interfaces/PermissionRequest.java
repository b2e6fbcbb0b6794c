/*
 * Stand-in for the Tencent TBS (X5 web engine) SDK: a page's request for device resources. The X5 engine is not part of this build;
 * the stand-in WebView runs on the system WebView, which has no embedded-widget support.
 */
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

public interface PermissionRequest {

    Uri getOrigin();

    String[] getResources();

    void grant(String[] resources);

    void deny();
}
