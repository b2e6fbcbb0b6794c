/*
 * Screen and web view point at each other: initViews registers this activity as the view's
 * controller delegate and sets its clients, initData loads the url, and onDestroy clears the
 * delegate before the base teardown.
 */
package cool.dingstock.appbase.webview;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import cool.dingstock.appbase.R;
import cool.dingstock.appbase.delegate.DCWebViewControllerDelegate;
import cool.dingstock.appbase.mvp.BasePresenter;
import cool.dingstock.appbase.mvp.DCActivity;
import cool.dingstock.appbase.widget.TitleBar;

/**
 * The in-app browser (routes /browser/internal, /browser/hybird, /browser/shandw): loads the page
 * named by the route's "url" parameter in a DCWebView, shows the page title in the title bar, and
 * goes back in the page history before closing.
 */
public class DCWebViewActivity extends DCActivity<BasePresenter> implements DCWebViewControllerDelegate {
    /**
     * Not assigned in this class; every method below dereferences both fields, so they must be set
     * before initViews runs.
     */
    TitleBar titleBar;
    DCWebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_web_view;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        webView.setControllerDelegate(this);
        webView.setWebViewClient(new com.tencent.smtt.sdk.WebViewClient());
        webView.setWebChromeClient(new DCChromeClient());
        titleBar.setLeftOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void initData() {
        Uri uri = getUri();
        // A missing uri or url parameter gives null, and a null or empty url leaves the view
        // blank.
        String url = uri == null ? null : uri.getQueryParameter("url");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; this screen works without one.
        return null;
    }

    @Override
    public void setTitleBarTitle(String title) {
        titleBar.setTitle(title);
    }

    @Override
    public void onBackPressed() {
        // Each back press steps one page back in the view's history; only when none is left does
        // the activity close.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        webView.setControllerDelegate(null);
        super.onDestroy();
    }

    @Override
    protected String moduleTag() {
        return "COMMON";
    }
}
