/*
 * Handles "initVConsole": when VConsoleManager reports the console as available for this context
 * and host, it shows the host's vConsole and reports success with null data; otherwise it
 * reports a failure with no message.
 */
package com.syvonix.lib.applet.api.vconsole

import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.page.view.vconsole.VConsoleManager
import org.json.JSONObject

class VConsoleApi(private val host: Host) : BaseApi(host.activity) {
    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            "initVConsole" -> if (VConsoleManager.isAvailable(context, host)) {
                host.getVConsoleManager().showView()
                callback.onSuccess(null)
            } else {
                callback.onFail()
            }
        }
    }

    override fun apis(): Array<String> {
        return arrayOf("initVConsole")
    }
}
