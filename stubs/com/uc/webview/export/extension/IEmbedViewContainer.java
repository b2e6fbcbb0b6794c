/*
 * Stand-in for the UC web view SDK: the kernel's holder of one embedded view, telling the host about the
 * view's surface, state, parameters and visibility.
 */
package com.uc.webview.export.extension;

import android.view.Surface;
import android.webkit.ValueCallback;

public interface IEmbedViewContainer {

    interface SurfaceListener {
        void onSurfaceAvailable(Surface surface, int width, int height, ValueCallback<Integer> callback);

        boolean onSurfaceDestroyed(Surface surface);

        void onSurfaceSizeChanged(Surface surface, int width, int height);
    }

    interface OnStateChangedListener {
        void onAttachedToWebView();

        void onDetachedFromWebView();

        void onDestroy();
    }

    interface OnParamChangedListener {
        void onParamChanged(String[] names, String[] values);
    }

    interface OnVisibilityChangedListener {
        void onVisibilityChanged(int reason);
    }

    void setSurfaceListener(SurfaceListener listener);

    void setOnStateChangedListener(OnStateChangedListener listener);

    void setOnParamChangedListener(OnParamChangedListener listener);

    void setOnVisibilityChangedListener(OnVisibilityChangedListener listener);
}
