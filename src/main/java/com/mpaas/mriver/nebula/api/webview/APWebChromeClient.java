/*
 * Defines the callbacks an APWebView reports to its chrome handler. It follows the shape of
 * Android's WebChromeClient but takes APWebView and the AP wrapper types in place of platform
 * ones. It covers load progress and titles, opening and closing windows, JavaScript dialogs, file
 * choosers, geolocation prompts, custom views, console messages and icons.
 */
package com.mpaas.mriver.nebula.api.webview;

import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;

public interface APWebChromeClient {
    void onProgressChanged(APWebView view, int newProgress);

    void onReceivedTitle(APWebView view, String title);

    /**
     * resultMsg is the platform Message passed through with the window request.
     */
    boolean onCreateWindow(APWebView view, boolean isDialog, boolean isUserGesture, Message resultMsg);

    /**
     * Capture is passed twice: once as fromCapture and once through
     * fileChooserParams.isCaptureEnabled.
     */
    void onShowFileChooser(ValueCallback filePathCallback, boolean fromCapture,
            APFileChooserParams fileChooserParams);

    Bitmap getDefaultVideoPoster();

    View getVideoLoadingProgressView();

    void getVisitedHistory(ValueCallback<String[]> callback);

    boolean onConsoleMessage(ConsoleMessage consoleMessage);

    boolean onJsAlert(APWebView view, String url, String message, APJsResult result);

    boolean onJsConfirm(APWebView view, String url, String message, APJsResult result);

    boolean onJsPrompt(APWebView view, String url, String message, String defaultValue, APJsPromptResult result);

    boolean onJsBeforeUnload(APWebView view, String url, String message, APJsResult result);

    void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback);

    void onGeolocationPermissionsHidePrompt();

    void onRequestFocus(APWebView view);

    void onHideCustomView();

    void onReceivedIcon(APWebView view, Bitmap icon);

    void onReceivedTouchIconUrl(APWebView view, String url, boolean precomposed);

    void onCloseWindow(APWebView view);

    void onShowCustomView(View view, CustomViewCallback callback);

    //cover WebChromeClient
    void openFileChooser(ValueCallback uploadMsg, boolean acceptType);

    /**
     * Reports the decision for an origin; allow is true when permission is granted.
     */
    void onGeolocationPermissionChanged(APWebView view, String origin, boolean allow);

    /**
     * Empty nested type with no methods, so a handler cannot end the custom view through it.
     */
    interface CustomViewCallback {
    }
}
