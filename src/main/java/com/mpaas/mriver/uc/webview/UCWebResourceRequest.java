/*
 * Adapts a UC web resource request to APWebResourceRequest by passing each query straight to the
 * wrapped request.
 */
package com.mpaas.mriver.uc.webview;

import android.net.Uri;

import com.mpaas.mriver.nebula.api.webview.APWebResourceRequest;
import com.uc.webview.export.WebResourceRequest;

import java.util.Map;

public class UCWebResourceRequest implements APWebResourceRequest {

    /**
     * May be null, in which case every getter returns null, or false for isForMainFrame.
     */
    private WebResourceRequest delegate;

    public UCWebResourceRequest(WebResourceRequest delegate) {
        this.delegate = delegate;
    }

    @Override
    public String getMethod() {
        if (delegate != null) {
            return delegate.getMethod();
        }
        return null;
    }


    @Override
    public Map<String, String> getRequestHeaders() {
        if (delegate != null) {
            // The header map is returned just as the UC request gives it.
            return delegate.getRequestHeaders();
        }
        return null;
    }


    @Override
    public Uri getUrl() {
        if (delegate != null) {
            return delegate.getUrl();
        }
        return null;
    }


    @Override
    public boolean isForMainFrame() {
        if (delegate != null) {
            return delegate.isForMainFrame();
        }
        return false;
    }
}
