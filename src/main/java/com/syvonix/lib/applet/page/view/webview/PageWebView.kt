/*
 * The web view that renders one applet page; it reads the applet's settings from the hosting
 * applet activity.
 */
package com.syvonix.lib.applet.page.view.webview

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.main.FinAppHomeActivity

@SuppressLint("ViewConstructor")
class PageWebView(
    private val activity: FragmentActivity,
    finAppConfig: FinAppConfig,
    disableTbs: Boolean?
) : FinWebView(activity, finAppConfig, true, disableTbs) {

    /** The applet context of the hosting applet activity. */
    val finAppContext
        get() = (activity as FinAppHomeActivity).getFinAppContext()

    override fun tag(): String = "PageWebView"
}
