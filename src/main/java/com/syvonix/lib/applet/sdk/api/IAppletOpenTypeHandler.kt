/*
 * What the host app does for the applet's open-type buttons: share, choose an avatar, get the
 * phone number, contact, feedback and launching the host app.
 */
package com.syvonix.lib.applet.sdk.api

import android.graphics.Bitmap
import android.os.Bundle
import org.json.JSONObject

interface IAppletOpenTypeHandler {
    fun shareAppMessage(appInfo: String, bitmap: Bitmap?, callback: IAppletHandler.IAppletCallback)

    fun chooseAvatar(callback: IAppletHandler.IAppletCallback)

    fun getPhoneNumber(callback: IAppletHandler.IAppletCallback)

    fun contact(json: JSONObject): Boolean

    fun feedback(bundle: Bundle): Boolean

    fun launchApp(appParameter: String?): Boolean
}
