/*
 * Registers a single "authorize" API and answers it with immediate success without reading its
 * parameters. invoke dispatches by event name, and names that are not listed in apis() are
 * ignored.
 */
package com.syvonix.lib.applet.api.applet

import android.app.Activity
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback
import org.json.JSONObject

@Suppress("UNUSED_PARAMETER")
internal class AuthorizeModuleHandler(mActivity: Activity) : BaseApi(mActivity) {

    companion object {}

    override fun apis(): Array<String> {
        return arrayOf(
            "authorize"
        )
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            "authorize" -> authorize(param, callback)
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun authorize(param: JSONObject, callback: ICallback) {
        callback.onSuccess(null)
    }
}
