/*
 * Pairs the container's native view with its embed view and UC's config; getView gives UC back
 * exactly the view passed to the constructor.
 */
package com.mpaas.mriver.uc.webview;

import android.view.View;

import com.uc.webview.export.extension.EmbedViewConfig;
import com.uc.webview.export.extension.IEmbedView;

/**
 * Hands the container's embedded view to the UC kernel, with its config.
 */
class UCEmbededViewWrapper implements IEmbedView {

    private final View view;
    /**
     * Fully qualified because UC's IEmbedView, which this class implements, has the same simple
     * name.
     */
    private final com.alibaba.ariver.engine.api.embedview.IEmbedView embedView;
    private final EmbedViewConfig config;

    UCEmbededViewWrapper(View view, com.alibaba.ariver.engine.api.embedview.IEmbedView embedView,
                         EmbedViewConfig config) {
        this.view = view;
        this.embedView = embedView;
        this.config = config;
    }

    @Override
    public View getView() {
        return view;
    }
}
