/*
 * Stand-in for the Tencent TBS (X5 web engine) SDK: the browser-chrome callbacks of an X5 WebView (progress, title, dialogs, permissions, file choosing); the defaults behave as the system WebChromeClient's. The X5 engine is not part of this build;
 * the stand-in WebView runs on the system WebView.
 */
package com.tencent.smtt.sdk;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;

public class WebChromeClient {

    /** What a page's file input asks for. */
    public abstract static class FileChooserParams {
        public static final int MODE_OPEN = 0;
        public static final int MODE_OPEN_MULTIPLE = 1;

        public abstract int getMode();

        public abstract String[] getAcceptTypes();

        public abstract boolean isCaptureEnabled();

        public abstract CharSequence getTitle();

        public abstract String getFilenameHint();

        public abstract Intent createIntent();
    }

    public void onProgressChanged(WebView view, int newProgress) { }

    public void onReceivedTitle(WebView view, String title) { }

    public void onReceivedIcon(WebView view, Bitmap icon) { }

    public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) { }

    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) { }

    public void onShowCustomView(View view, int requestedOrientation, IX5WebChromeClient.CustomViewCallback callback) { }

    public void onHideCustomView() { }

    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) { return false; }

    public void onRequestFocus(WebView view) { }

    public void onCloseWindow(WebView view) { }

    public boolean onJsAlert(WebView view, String url, String message, JsResult result) { return false; }

    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) { return false; }

    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) { return false; }

    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) { return false; }

    /**
     * In this stub nothing on the system WebView side reaches onJsTimeout, onExceededDatabaseQuota
     * or openFileChooser, since the chrome adapter in WebView forwards none of them; these
     * defaults run only when app code calls them directly.
     */
    public boolean onJsTimeout() { return true; }

    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize,
                                        long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
        quotaUpdater.updateQuota(quota);
    }

    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) { }

    public void onGeolocationPermissionsHidePrompt() { }

    public void onPermissionRequest(PermissionRequest request) {
        request.deny();
    }

    public void onPermissionRequestCanceled(PermissionRequest request) { }

    public boolean onConsoleMessage(ConsoleMessage consoleMessage) { return false; }

    public Bitmap getDefaultVideoPoster() { return null; }

    public View getVideoLoadingProgressView() { return null; }

    public void getVisitedHistory(ValueCallback<String[]> callback) { }

    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        return false;
    }

    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        uploadFile.onReceiveValue(null);
    }
}
