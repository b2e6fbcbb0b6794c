/*
 * Answers an applet's open-type requests with fixed results. Avatar, phone-number and
 * share-message requests return without invoking their callbacks. Contact and feedback return
 * false.
 */
package applet.handlers

import android.graphics.Bitmap
import android.os.Bundle
import com.syvonix.lib.applet.sdk.api.IAppletHandler
import com.syvonix.lib.applet.sdk.api.IAppletOpenTypeHandler
import org.json.JSONObject

class AppletOpenTypeHandlerImpl : IAppletOpenTypeHandler {
    override fun chooseAvatar(callback: IAppletHandler.IAppletCallback) {
    }

    override fun contact(json: JSONObject): Boolean {
        return false
    }

    override fun feedback(bundle: Bundle): Boolean {
        return false
    }

    override fun getPhoneNumber(callback: IAppletHandler.IAppletCallback) {
    }

    /**
     * Returns true for any parameter, including null, without reading it.
     */
    override fun launchApp(appParameter: String?): Boolean {
        return true
    }

    override fun shareAppMessage(
        appInfo: String,
        bitmap: Bitmap?,
        callback: IAppletHandler.IAppletCallback
    ) {
    }
}
