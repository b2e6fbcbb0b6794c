/*
 * When run, tells the page view its layout is ready, then passes the listener's payload to the
 * host's app container only when the listener's notify flag is set.
 */
package com.syvonix.lib.applet.main.host

import com.syvonix.lib.applet.page.BasePageView
import com.syvonix.lib.applet.page.FullscreenCapableHandler

internal class LayoutReadyRunnable(private val pageView: BasePageView, private val listener: LayoutListener) : Runnable {
    override fun run() {
        (pageView as FullscreenCapableHandler).onLayoutReady()
        if (listener.notify) {
            listener.host.appContainer?.notifyLayoutReady(listener.payload)
        }
    }
}
