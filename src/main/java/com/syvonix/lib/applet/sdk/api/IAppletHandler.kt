/*
 * The host app's handler for what applets ask of it beyond the open-type buttons: its own more-menu
 * items, the user's info and cookies, the JS-SDK config, the close button, gray versions.
 */
package com.syvonix.lib.applet.sdk.api

import android.graphics.Bitmap
import com.syvonix.lib.applet.page.view.moremenu.MoreMenuItem
import com.syvonix.lib.applet.rest.model.GrayAppletVersionConfig
import org.json.JSONObject

interface IAppletHandler : IAppletOpenTypeHandler {

    /** The answer to one request the applet made of the host app. */
    interface IAppletCallback {
        fun onSuccess()

        fun onSuccess(result: JSONObject?)

        fun onFailure()

        fun onCancel()
    }

    fun getRegisteredMoreMenuItems(appId: String): List<MoreMenuItem>

    fun onRegisteredMoreMenuItemClicked(
        appId: String,
        path: String,
        menuItemId: String,
        appInfo: String?,
        bitmap: Bitmap?,
        callback: IAppletCallback
    )

    fun getUserInfo(): MutableMap<String, String>?

    fun getWebViewCookie(appId: String): MutableMap<String, String>?

    fun getJSSDKConfig(json: JSONObject, callback: IAppletCallback)

    fun onNavigationBarCloseButtonClicked(appId: String)

    fun getGrayAppletVersionConfigs(appId: String): MutableList<GrayAppletVersionConfig>?
}
