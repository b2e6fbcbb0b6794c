/*
 * Serves getMenuButtonBoundingClientRect synchronously. It finds the splash view's capsule button
 * container and returns, as a JSON string, only the rect for the current orientation, built by a
 * lazily created MenuHandler.
 */
package com.syvonix.lib.applet.api.menu2

import android.content.res.Configuration
import com.syvonix.lib.applet.api.SyncApi
import com.syvonix.lib.applet.main.host.AppHost
import com.syvonix.lib.applet.modules.ext.screenOrientation
import org.json.JSONObject

internal class MenuButtonRectApi(private val host: AppHost) : SyncApi(host.activity) {

    private val menuHandler: MenuHandler by lazy {
        MenuHandler(host)
    }

    override fun apis(): Array<String> = arrayOf("getMenuButtonBoundingClientRect")

    override fun invoke(event: String, param: JSONObject): String {
        // Any missing link in this chain yields a failure response instead of a rect.
        val buttonContainer = host.getSplashView()?.capsuleView?.buttonContainer
        if (buttonContainer == null) {
            return getFailureRes(event, "buttonContainer is null").toString()
        }

        val orientation = host.activity.screenOrientation()
        // Any orientation other than portrait, including undefined, takes the landscape rect.
        return if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            menuHandler.getPortraitRect(buttonContainer, orientation).toString()
        } else {
            menuHandler.getLandscapeRect(buttonContainer, orientation).toString()
        }
    }
}
