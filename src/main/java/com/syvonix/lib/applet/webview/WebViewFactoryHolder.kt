/*
 * Builds an applet's web view by choosing one of two IWebView implementations from a flag, and
 * logs the new view's viewId under the WebViewFactory tag.
 */
package com.syvonix.lib.applet.webview

import android.content.Context

import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.modules.log.FLog

class WebViewFactoryHolder {

    // static Factory
    companion object Factory {

        /**
         * When useTbs is false, a WebKitWebView is built, and only this branch receives
         * finAppConfig.
         */
        fun createWebView(context: Context, useTbs: Boolean, finAppConfig: FinAppConfig): IWebView {
            return if (useTbs) {
                TbsWebView(passContext(context)).apply {
                    FLog.d("WebViewFactory", "create TbsWebView:${getViewId()}")
                }
            } else {
                WebKitWebView(passContext(context), finAppConfig).apply {
                    FLog.d("WebViewFactory", "create WebKitWebView:${getViewId()}")
                }
            }
        }

        /**
         * Returns the given context unchanged, and both branches pass their context through it.
         */
        private fun passContext(context: Context): Context {
            return context
        }

    }

}
