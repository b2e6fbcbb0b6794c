/*
 * Stand-in for the Ariver (mini-program container) SDK: what draws a page (a web view or a native engine view): its view, its
 * bridge to the page's scripts, its lifecycle and a snapshot of what it shows.
 */
package com.alibaba.ariver.engine.api;

import android.graphics.Bitmap;
import android.view.View;

import com.alibaba.ariver.engine.api.bridge.RenderBridge;
import com.alibaba.ariver.engine.api.bridge.model.LoadParams;
import com.alibaba.ariver.engine.api.bridge.model.ScrollChangedCallback;

public interface Render {

    void init();

    void load(LoadParams loadParams);

    View getView();

    RenderBridge getRenderBridge();

    String getRenderId();

    int getPageId();

    String getUserAgent();

    int getScrollY();

    Bitmap getCapture(int range);

    void setScrollChangedCallback(ScrollChangedCallback scrollChangedCallback);

    void showErrorView(View errorView);

    void onPause();

    void onResume();

    void destroy();
}
