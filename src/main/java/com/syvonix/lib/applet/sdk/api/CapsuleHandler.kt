/*
 * Hooks for the capsule buttons: the host overrides the click callbacks, which receive handler
 * objects that act back on the applet's host.
 */
package com.syvonix.lib.applet.sdk.api

import android.content.Context

import com.syvonix.lib.applet.main.host.AppHost
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.page.AppletPageView

open class CapsuleHandler {

    class CloseButtonClickHandler internal constructor(private val appHost: AppHost) {

        fun closeApplet() {
            appHost.notifyCloseButtonClicked()
        }

    }

    class MoreButtonClickHandler internal constructor(private val host: Host) {

        /**
         * For offline web applets this shows the offline web view and stops; otherwise it updates
         * the current page's more menu, and does nothing if that page is not an AppletPageView.
         */
        fun changeDefaultMoreMenuVisibility() {
            if (host.finAppInfo.isOfflineWeb) {
                (host as? AppHost)?.getOfflineWebView()?.show()
                return
            }

            (host.pageView as? AppletPageView)?.updateMoreMenuVisibility()
        }

    }

    open fun onMoreButtonClick(context: Context, appId: String, handler: MoreButtonClickHandler) {

    }

    open fun onCloseButtonClick(context: Context, appId: String, handler: CloseButtonClickHandler) {

    }
}
