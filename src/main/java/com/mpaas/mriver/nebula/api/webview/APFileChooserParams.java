/*
 * Abstracts file chooser settings, the accepted types and a capture flag, for Lollipop and later.
 */
package com.mpaas.mriver.nebula.api.webview;

import android.annotation.TargetApi;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public interface APFileChooserParams {
    String[] getAcceptTypes();

    boolean isCaptureEnabled();
}
