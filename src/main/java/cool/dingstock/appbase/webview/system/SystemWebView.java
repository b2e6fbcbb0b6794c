package cool.dingstock.appbase.webview.system;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The app's web view on the platform WebView (no X5 engine): JavaScript and DOM storage on, so the
 * app's pages run in it.
 */
public class SystemWebView extends WebView {

    public SystemWebView(Context context) {
        super(context);
        init();
    }

    public SystemWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SystemWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
    }
}
