/*
 * Answers the single getSuperviseInfo event by building a supervise info object with
 * SuperviseInfoProvider, serializing it with gSon and returning it to the callback as a
 * JSONObject. A host config flag can turn the event off. Otherwise READ_PHONE_STATE is requested
 * first, and the same builder runs on every outcome.
 */
package com.syvonix.lib.applet.api.supervise

import android.annotation.SuppressLint

import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.disabled
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.permission.askForPermissions
import com.syvonix.lib.applet.supervise.SuperviseInfoProvider

import org.json.JSONObject

class SuperviseInfoApi(private val host: Host) : BaseApi(host.activity) {

    override fun apis(): Array<String> {
        return arrayOf("getSuperviseInfo")
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        if (event == "getSuperviseInfo") {
            requestSuperviseInfo(callback)
        }
    }

    @SuppressLint("StaticFieldLeak")
    private fun requestSuperviseInfo(callback: ICallback) {
        // This check runs before any permission prompt, so a host with the event turned off never
        // shows one.
        if (host.finAppConfig.isDisableGetSuperviseInfo) {
            disabled(callback, "getSuperviseInfo")
            return
        }

        // Held as a lambda so all three permission outcomes share one body; it is invoked only
        // from those outcome handlers.
        val getSuperviseInfo = {
            val superviseInfo = SuperviseInfoProvider(context).createSuperviseInfo()
            FLog.d("SuperviseModule", "getSuperviseInfo:$superviseInfo")
            val superviseInfoJson = gSon.toJson(superviseInfo)
            callback.onSuccess(JSONObject(superviseInfoJson))
        }

        // The info is returned whether or not the permission is granted
        askForPermissions(
            host.activity,
            "android.permission.READ_PHONE_STATE"
        ).onGranted {
            getSuperviseInfo()
        }.onDenied {
            getSuperviseInfo()
        }.onDisallowByApplet {
            getSuperviseInfo()
        }.go()
    }
}
