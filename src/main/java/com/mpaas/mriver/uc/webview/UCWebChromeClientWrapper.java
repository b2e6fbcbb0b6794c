/*
 * Forwards UC web view chrome callbacks to an APWebChromeClient, so code written against the AP
 * interfaces receives them. Each callback passes the wrapper's own APWebView in place of the UC
 * WebView argument. UC result and callback objects are handed over through InterfaceWrapper.wrap
 * as the interface type named in its first argument. With a null client, each callback does
 * nothing and returns null or false.
 */
package com.mpaas.mriver.uc.webview;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;

import com.mpaas.mriver.nebula.api.webview.APJsPromptResult;
import com.mpaas.mriver.nebula.api.webview.APJsResult;
import com.mpaas.mriver.nebula.api.webview.APWebChromeClient;
import com.mpaas.mriver.nebula.api.webview.APWebView;
import com.uc.webview.export.GeolocationPermissions;
import com.uc.webview.export.JsPromptResult;
import com.uc.webview.export.JsResult;
import com.uc.webview.export.WebChromeClient;
import com.uc.webview.export.WebView;

public class UCWebChromeClientWrapper extends WebChromeClient {

    /**
     * The view reported to the client in every callback, whichever UC view raised the event.
     */
    private APWebView webView;

    private APWebChromeClient client;

    UCWebChromeClientWrapper(APWebView webView, APWebChromeClient client) {
        this.webView = webView;
        this.client = client;
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        if (client != null) {
            return client.getDefaultVideoPoster();
        }
        return null;
    }

    @Override
    public View getVideoLoadingProgressView() {
        if (client != null) {
            return client.getVideoLoadingProgressView();
        }
        return null;
    }

    @Override
    public void getVisitedHistory(ValueCallback<String[]> callback) {
        if (client != null) {
            client.getVisitedHistory(callback);
        }
    }

    @Override
    public void onCloseWindow(WebView uWebView) {
        if (client != null) {
            client.onCloseWindow(webView);
        }
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage message) {
        if (client != null) {
            // The client gets a new ConsoleMessage carrying the same text, source, line number and
            // level, with the level matched by enum name.
            return client.onConsoleMessage(new ConsoleMessage(message.message(), message.sourceId(), message.lineNumber(), ConsoleMessage.MessageLevel.valueOf(message.messageLevel().name())));
        }
        return false;
    }

    @Override
    public boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture,
            Message resultMsg) {
        if (client != null) {
            // The parameter webView shadows the field here, so this.webView is what the client
            // receives.
            return client.onCreateWindow(this.webView, isDialog, isUserGesture, resultMsg);
        }
        return false;
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        if (client != null) {
            client.onGeolocationPermissionsHidePrompt();
        }
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        if (client != null) {
            // The UC permission callback is handed over as the platform's android.webkit
            // GeolocationPermissions.Callback.
            client.onGeolocationPermissionsShowPrompt(origin, InterfaceWrapper.wrap(android.webkit.GeolocationPermissions.Callback.class, callback));
        }
    }

    @Override
    public void onHideCustomView() {
        if (client != null) {
            client.onHideCustomView();
        }
    }

    @Override
    public boolean onJsAlert(WebView uWebView, String url, String message, JsResult result) {
        if (client != null) {
            // The UC JsResult is wrapped as an APJsResult, so the client answers the dialog
            // through the AP type; the same wrapping is used for beforeunload and confirm.
            return client.onJsAlert(webView, url, message, InterfaceWrapper.wrap(APJsResult.class, result));
        }
        return false;
    }

    @Override
    public boolean onJsBeforeUnload(WebView uWebView, String url, String message, JsResult result) {
        if (client != null) {
            return client.onJsBeforeUnload(webView, url, message, InterfaceWrapper.wrap(APJsResult.class, result));
        }
        return false;
    }

    @Override
    public boolean onJsConfirm(WebView uWebView, String url, String message, JsResult result) {
        if (client != null) {
            return client.onJsConfirm(webView, url, message, InterfaceWrapper.wrap(APJsResult.class, result));
        }
        return false;
    }

    @Override
    public boolean onJsPrompt(WebView uWebView, String url, String message, String defaultValue,
            JsPromptResult result) {
        if (client != null) {
            // The prompt result is wrapped as an APJsPromptResult, and the default value passes
            // through unchanged.
            return client.onJsPrompt(webView, url, message, defaultValue,
                    InterfaceWrapper.wrap(APJsPromptResult.class, result));
        }
        return false;
    }

    @Override
    public void onProgressChanged(WebView uWebView, int newProgress) {
        if (client != null) {
            client.onProgressChanged(webView, newProgress);
        }
    }

    @Override
    public void onReceivedIcon(WebView uWebView, Bitmap icon) {
        if (client != null) {
            client.onReceivedIcon(webView, icon);
        }
    }

    @Override
    public void onReceivedTitle(WebView uWebView, String title) {
        if (client != null) {
            client.onReceivedTitle(webView, title);
        }
    }

    @Override
    public void onReceivedTouchIconUrl(WebView uWebView, String url, boolean precomposed) {
        if (client != null) {
            client.onReceivedTouchIconUrl(webView, url, precomposed);
        }
    }

    @Override
    public void onRequestFocus(WebView uWebView) {
        if (client != null) {
            client.onRequestFocus(webView);
        }
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        if (client != null) {
            // The UC custom-view callback is wrapped as APWebChromeClient.CustomViewCallback for
            // the client.
            client.onShowCustomView(view, InterfaceWrapper.wrap(APWebChromeClient.CustomViewCallback.class, callback));
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
            FileChooserParams fileChooserParams) {
        if (client != null) {
            // The Uri-array callback goes to the client with true, and the method returns true
            // whenever a client exists.
            client.openFileChooser(filePathCallback, true);
            return true;
        }
        return false;
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> valueCallback) {
        if (client != null) {
            // The single-Uri callback goes to the same client method with false, so the flag marks
            // which of the two chooser paths made the call.
            client.openFileChooser(valueCallback, false);
        }
    }
}
