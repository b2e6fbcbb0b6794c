// Stand-in for the Tencent TBS (X5 web engine) SDK: the client the X5 core hands a WebView's view
// events to (scroll, touch, over-scroll), so an app can take them over. Without the X5 core
// (see WebView) nothing calls it.
package com.tencent.smtt.sdk;

import android.view.MotionEvent;
import android.view.View;

public interface WebViewCallbackClient {
    void computeScroll(View view);

    boolean dispatchTouchEvent(MotionEvent event, View view);

    void invalidate();

    boolean onInterceptTouchEvent(MotionEvent event, View view);

    void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY, View view);

    void onScrollChanged(int l, int t, int oldl, int oldt, View view);

    boolean onTouchEvent(MotionEvent event, View view);

    boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                         int scrollRangeY, int maxOverScrollX, int maxOverScrollY,
                         boolean isTouchEvent, View view);
}
