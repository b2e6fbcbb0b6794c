/*
 * X5 WebChromeClient that logs each page console message as JSON. It also copies each received
 * page title into the title bar through the hosting DCWebView's controller delegate, but only when
 * the view is a DCWebView and has a delegate.
 */
package cool.dingstock.appbase.webview;

import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import cool.dingstock.appbase.delegate.DCWebViewControllerDelegate;
import cool.dingstock.lib_base.json.JSONHelper;
import cool.dingstock.lib_base.util.Logger;

public class DCChromeClient extends WebChromeClient {


    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        if (consoleMessage == null) {
            super.onConsoleMessage(consoleMessage);
        }
        // The whole message object is serialised, so the log shows whatever fields JSONHelper
        // maps.
        Logger.log(JSONHelper.toJson(consoleMessage));
        return super.onConsoleMessage(consoleMessage);
    }


    @Override
    public void onReceivedTitle(WebView webView, String s) {
        super.onReceivedTitle(webView, s);
        Logger.log("onReceivedTitle " );
        // Other WebView types have no controller delegate to update, so their titles are only
        // logged.
        if (!(webView instanceof DCWebView)) {
            return;
        }
        DCWebView webView1 = (DCWebView) webView;
        DCWebViewControllerDelegate controllerDelegate = webView1.getControllerDelegate();
        if (controllerDelegate != null) {
            controllerDelegate.setTitleBarTitle(s);
        }
    }
}
