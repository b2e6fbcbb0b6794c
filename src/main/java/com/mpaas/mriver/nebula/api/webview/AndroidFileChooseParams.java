/*
 * Adapts the platform WebChromeClient.FileChooserParams to APFileChooserParams by forwarding both
 * getters to the wrapped object; it targets Lollipop and later.
 */
package com.mpaas.mriver.nebula.api.webview;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.WebChromeClient;

@TargetApi(value = Build.VERSION_CODES.LOLLIPOP)
public class AndroidFileChooseParams implements APFileChooserParams {
    /**
     * Stored as given; if it is null, both getters throw NullPointerException.
     */
    private final WebChromeClient.FileChooserParams params;

    public AndroidFileChooseParams(WebChromeClient.FileChooserParams params) {
        this.params = params;
    }

    @Override
    public String[] getAcceptTypes() {
        return params.getAcceptTypes();
    }

    @Override
    public boolean isCaptureEnabled() {
        return params.isCaptureEnabled();
    }

}
