/*
 * Stand-in for the Tencent TBS (X5 web engine) SDK: the app side of an embedded widget: the engine reports its surface, rectangle, visibility, touches and life cycle. The X5 engine is not part of this build;
 * the stand-in WebView runs on the system WebView, which has no embedded-widget support.
 */
package com.tencent.smtt.export.external.embeddedwidget.interfaces;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.Surface;

public interface IEmbeddedWidgetClient {

    void onSurfaceCreated(Surface surface);

    void onSurfaceDestroyed(Surface surface);

    boolean onTouchEvent(MotionEvent event);

    void onRectChanged(Rect rect);

    void onVisibilityChanged(boolean visible);

    void onRequestRedraw();

    void onActive();

    void onDeactive();

    void onDestroy();
}
