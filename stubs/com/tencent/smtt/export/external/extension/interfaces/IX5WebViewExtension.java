/*
 * Stand-in for the Tencent TBS (X5 web engine) SDK: the X5-only extension of a WebView (embedded widgets, scroll bars). The X5 engine is not part of this build;
 * the stand-in WebView runs on the system WebView, which has no embedded-widget support.
 */
package com.tencent.smtt.export.external.extension.interfaces;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidgetClientFactory;

public interface IX5WebViewExtension {

    boolean registerEmbeddedWidget(String[] tags, IEmbeddedWidgetClientFactory factory);

    void setHorizontalScrollBarEnabled(boolean enabled);

    void setVerticalScrollBarEnabled(boolean enabled);

    void setHorizontalTrackDrawable(Drawable drawable);

    void setVerticalTrackDrawable(Drawable drawable);

    /** Draws the visible part of the page into canvas. */
    void snapshotVisible(Canvas canvas, boolean invalidateContent, boolean keepAspectRatio, boolean drawScrollBars, boolean drawEmbeddedWidgets);
}
