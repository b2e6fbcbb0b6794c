/*
 * Stand-in for the Ariver (mini-program container) SDK: the base of embedded native views: the page it is embedded in (held
 * weakly) and its view id, given at onCreate; every callback but getType and getView does nothing.
 */
package com.alibaba.ariver.integration.embedview;

import android.graphics.Bitmap;
import android.view.Surface;
import android.webkit.ValueCallback;

import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeCallback;
import com.alibaba.ariver.engine.api.embedview.IEmbedView;
import com.alibaba.fastjson.JSONObject;

import java.lang.ref.WeakReference;

public abstract class BaseEmbedView implements IEmbedView {

    private WeakReference<Page> outerPage = new WeakReference<>(null);
    private String viewId;

    public void onCreate(Page page, String viewId) {
        this.outerPage = new WeakReference<>(page);
        this.viewId = viewId;
    }

    public Page getOuterPage() {
        return outerPage.get();
    }

    public String getViewId() {
        return viewId;
    }

    @Override
    public Bitmap getSnapshot() {
        return null;
    }

    @Override
    public void onAttachedToWebView() {
    }

    @Override
    public void onDetachedToWebView() {
    }

    @Override
    public void onDestroy() {
        outerPage.clear();
    }

    @Override
    public void onParamChanged(String[] names, String[] values) {
    }

    @Override
    public void onEmbedViewVisibilityChanged(int reason) {
    }

    @Override
    public void onSurfaceAvailable(Surface surface, int width, int height, ValueCallback<Integer> callback) {
    }

    @Override
    public boolean onSurfaceDestroyed(Surface surface) {
        return false;
    }

    @Override
    public void onSurfaceSizeChanged(Surface surface, int width, int height) {
    }

    @Override
    public void onReceivedMessage(String actionType, JSONObject data, BridgeCallback callback) {
    }

    @Override
    public void onReceivedRender(JSONObject data, BridgeCallback callback) {
    }

    @Override
    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public void onWebViewPause() {
    }

    @Override
    public void onWebViewResume() {
    }
}
