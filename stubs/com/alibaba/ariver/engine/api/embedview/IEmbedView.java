/*
 * Stand-in for the Ariver (mini-program container) SDK: a native view embedded in a page (same-layer rendering): its view,
 * lifecycle, surface and messages from the page.
 */
package com.alibaba.ariver.engine.api.embedview;

import android.graphics.Bitmap;
import android.view.Surface;
import android.view.View;
import android.webkit.ValueCallback;

import com.alibaba.ariver.engine.api.bridge.extension.BridgeCallback;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

public interface IEmbedView {

    String getType();

    View getView(int width, int height, String viewId, String type, Map<String, String> params);

    Bitmap getSnapshot();

    void onAttachedToWebView();

    void onDetachedToWebView();

    void onDestroy();

    void onParamChanged(String[] names, String[] values);

    void onEmbedViewVisibilityChanged(int reason);

    void onSurfaceAvailable(Surface surface, int width, int height, ValueCallback<Integer> callback);

    boolean onSurfaceDestroyed(Surface surface);

    void onSurfaceSizeChanged(Surface surface, int width, int height);

    void onReceivedMessage(String actionType, JSONObject data, BridgeCallback callback);

    void onReceivedRender(JSONObject data, BridgeCallback callback);

    void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults);

    void onWebViewPause();

    void onWebViewResume();
}
