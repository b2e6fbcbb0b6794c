package com.syvonix.lib.applet.sdk.api

import android.content.Context
import com.syvonix.lib.applet.client.FinAppInfo

/** Shares an applet page from the applet's more menu. */
interface IShareAppletHandler {
    fun onShareApplet(context: Context, appInfo: FinAppInfo, appletPagePath: String)
}
