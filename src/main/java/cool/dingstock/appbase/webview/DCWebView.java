package cool.dingstock.appbase.webview;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

import cool.dingstock.appbase.delegate.DCWebViewControllerDelegate;

/**
 * The app's web view (an X5 WebView): JavaScript and DOM storage on, so the app's pages run in it.
 */
public class DCWebView extends WebView {

    private DCWebViewControllerDelegate controllerDelegate;

    public DCWebView(Context context) {
        super(context);
        init();
    }

    public DCWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DCWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /** The screen showing this view, or null. */
    public DCWebViewControllerDelegate getControllerDelegate() {
        return controllerDelegate;
    }

    public void setControllerDelegate(DCWebViewControllerDelegate controllerDelegate) {
        this.controllerDelegate = controllerDelegate;
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
    }
}
