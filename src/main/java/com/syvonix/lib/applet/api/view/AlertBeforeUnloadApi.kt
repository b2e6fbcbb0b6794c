/*
 * Turns the enableAlertBeforeUnload and disableAlertBeforeUnload events into calls on the web page
 * handler chosen by webviewId. Both events go through setAlertBeforeUnload, and its boolean return
 * decides between onSuccess with a null result and onFail.
 */
package com.syvonix.lib.applet.api.view

import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.ext.orZero
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.FullscreenCapableHandler

import org.json.JSONObject

class AlertBeforeUnloadApi(private val host: Host) : BaseApi(host.activity) {

    companion object {
        private const val EVENT_ENABLE_ALERT_BEFORE_UNLOAD = "enableAlertBeforeUnload"
        private const val EVENT_DISABLE_ALERT_BEFORE_UNLOAD = "disableAlertBeforeUnload"
    }

    override fun apis(): Array<String> {
        return arrayOf(EVENT_ENABLE_ALERT_BEFORE_UNLOAD, EVENT_DISABLE_ALERT_BEFORE_UNLOAD)
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        FLog.d("AlertModule", "invoke event=$event param=$param")

        when (event) {
            EVENT_ENABLE_ALERT_BEFORE_UNLOAD -> {
                // A missing webviewId yields 0, and that 0 is still passed on as a page id.
                val webViewId = param.optInt("webviewId").orZero()
                // A missing message becomes empty text rather than null.
                val message = param.optString("message").orEmpty()
                val result = setAlertBeforeUnload(webViewId, true, message)
                if (result) {
                    callback.onSuccess(null)
                } else {
                    callback.onFail()
                }
            }
            EVENT_DISABLE_ALERT_BEFORE_UNLOAD -> {
                val webViewId = param.optInt("webviewId").orZero()
                // Disabling needs no message, so the default empty one is used.
                val result = setAlertBeforeUnload(webViewId, false)
                if (result) {
                    callback.onSuccess(null)
                } else {
                    callback.onFail()
                }
            }
        }
    }

    /**
     * Returns true only if withWebPage actually runs the block for this id; if the block never
     * runs, result stays false and the caller fails the request. Inside the block the page is cast
     * to FullscreenCapableHandler, so it must implement that type.
     */
    private fun setAlertBeforeUnload(webViewId: Int, enable: Boolean, message: String = ""): Boolean {
        var result = false

        host.withWebPage(webViewId) {
            val fullscreenHandler = this as FullscreenCapableHandler
            if (enable) {
                fullscreenHandler.enableAlertBeforeUnload(message)
            } else {
                fullscreenHandler.disableAlertBeforeUnload()
            }
            result = true
        }

        return result
    }
}
