/*
 * On confirm, tells the page view, which must implement FullscreenCapableHandler, to confirm
 * leaving, then runs the callback; both onConfirm arguments are ignored.
 */
package com.syvonix.lib.applet.main.host

import com.syvonix.lib.applet.page.BasePageView
import com.syvonix.lib.applet.page.FullscreenCapableHandler
import com.syvonix.lib.applet.widget.ConfirmDialog

internal class ConfirmListener(private val pageView: BasePageView, private val callback: () -> Unit) : ConfirmDialog.OnConfirmListener {
    override fun onConfirm(dialog: String, confirm: Boolean) {
        (pageView as FullscreenCapableHandler).confirmLeave()
        callback.invoke()
    }
}
