/*
 * Routes four applet navigation events to one NavigateModuleHandler and forwards activity
 * results to it, so navigation that started another screen can complete. goToMiniProgram maps to
 * navigateToApp, and exitMiniProgram passes no params.
 */
package com.syvonix.lib.applet.api.applet

import android.content.Intent
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.host.Host
import org.json.JSONObject

class MiniProgramNavigateApi(host: Host) : BaseApi(host.activity) {

    /**
     * Built on first use; if an activity result arrives before any event, onActivityResult creates
     * it.
     */
    private val appletNavigateModuleHandler by lazy {
        NavigateModuleHandler(host)
    }

    override fun apis(): Array<String> = arrayOf(
        "navigateToMiniProgram",
        "navigateBackMiniProgram",
        "goToMiniProgram",
        "exitMiniProgram"
    )

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        // Unknown event names fall through, and the callback is never answered.
        when (event) {
            "navigateToMiniProgram" -> appletNavigateModuleHandler.navigateToMiniProgram(param, callback)
            "navigateBackMiniProgram" -> appletNavigateModuleHandler.navigateBackMiniProgram(param, callback)
            "goToMiniProgram" -> appletNavigateModuleHandler.navigateToApp(param, callback)
            "exitMiniProgram" -> appletNavigateModuleHandler.closeMiniProgram(callback)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent, callback: ICallback) {
        appletNavigateModuleHandler.handleActivityResult(requestCode, resultCode, data, callback)
    }

    companion object
}
