/*
 * Lets a web view ask its host for the embed view manager and report over-scroll and detachment
 * from the window.
 */
package com.mpaas.mriver.nebula.api.webview;

import com.alibaba.ariver.engine.api.embedview.IEmbedViewManager;

public interface APWebViewListener {
    IEmbedViewManager getEmbedViewManager();

    boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY);

    void onDetachedFromWindow();
}
