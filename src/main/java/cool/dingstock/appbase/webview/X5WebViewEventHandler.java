/*
 * Receives scroll and touch callbacks as a ProxyWebViewClientExtension and routes them into
 * DCWebView's own tbs_ methods. Each override forwards to callbackClient, an anonymous
 * WebViewCallbackClient that calls the same-named tbs_ method on the wrapped view and returns its
 * result. The constructor also registers that same callbackClient on the view, so callbacks from
 * both sides end in one place.
 */
package cool.dingstock.appbase.webview;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.smtt.export.external.extension.proxy.ProxyWebViewClientExtension;
import com.tencent.smtt.sdk.WebViewCallbackClient;

public class X5WebViewEventHandler extends ProxyWebViewClientExtension {

    /**
     * Every callback ends at this view. It is set once in the constructor and read by
     * callbackClient on each call.
     */
    private DCWebView webView;

    /**
     * Instance field initialisers run before this body, so callbackClient already exists when it
     * is registered here. webView is assigned first because callbackClient dereferences it on
     * every callback.
     */
    public X5WebViewEventHandler(DCWebView webView){
        this.webView = webView;
        webView.setWebViewCallbackClient(callbackClient);
    }

    @Override
    public void computeScroll(View view) {
        callbackClient.computeScroll(view);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent, View view) {
         // Returns the view's answer unchanged, so the engine learns whether the touch was
         // consumed.
         return callbackClient.dispatchTouchEvent(motionEvent, view);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent, View view) {
        return callbackClient.onInterceptTouchEvent(motionEvent, view);
    }

    /**
     * Miscellaneous callbacks are not handled, and null is returned for every method name.
     */
    @Override
    public Object onMiscCallBack(String method, Bundle bundle) {
        return null;
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY, View view) {
        callbackClient.onOverScrolled(scrollX, scrollY, clampedX, clampedY, view);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt, View view) {
        callbackClient.onScrollChanged(l, t, oldl, oldt, view);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent, View view) {
        return callbackClient.onTouchEvent(motionEvent, view);
    }

    @Override
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent, View view) {
        return callbackClient.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent, view);
    }

    /**
     * Although declared after the methods, this field is initialised with the instance, before the
     * constructor body runs. Each method passes its arguments straight to the matching tbs_ method
     * on webView, returning its boolean result for touch and over-scroll calls.
     */
    private WebViewCallbackClient callbackClient = new WebViewCallbackClient() {
        @Override
        public void computeScroll(View view) {
            webView.tbs_computeScroll(view);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent motionEvent, View view) {
            return webView.tbs_dispatchTouchEvent(motionEvent, view);
        }

        // Invalidation requests are ignored.
        @Override
        public void invalidate() {


        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent motionEvent, View view) {
            return webView.tbs_onInterceptTouchEvent(motionEvent, view);
        }

        @Override
        public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY, View view) {
            webView.tbs_onOverScrolled(scrollX, scrollY, clampedX, clampedY, view);
        }

        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt, View view) {
            webView.tbs_onScrollChanged(l, t, oldl, oldt, view);
        }

        @Override
        public boolean onTouchEvent(MotionEvent motionEvent, View view) {
            return webView.tbs_onTouchEvent(motionEvent, view);
        }

        @Override
        public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent, View view) {
            return webView.tbs_overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent, view);
        }
    };
}
