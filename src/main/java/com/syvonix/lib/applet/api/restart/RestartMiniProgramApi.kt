/*
 * Handles restartMiniProgram by splitting the given path into a page name and an optional query.
 * It then asks the host to restart the applet at that page. Success is reported right after the
 * restart request returns, and an empty or missing path fails without restarting.
 */
package com.syvonix.lib.applet.api.restart

import com.syvonix.lib.applet.api.AbsApi
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.ext.getPageName
import com.syvonix.lib.applet.modules.log.FLog
import org.json.JSONObject

class RestartMiniProgramApi(
    private val host: Host
) : AbsApi() {

    companion object {
        private const val TAG = "RestartAppModule"
        private const val EVENT = "restartMiniProgram"
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        FLog.d(TAG, "event: $event   param: $param ")
        when(event) {
            EVENT -> {
                val path = param.optString("path")
                if (path.isEmpty()) {
                    callback.onFail(apiFail(event, "fail invalid path"))
                    return
                }
                val page = path.getPageName()
                // Everything after the first question mark is the query, so "pages/a?x=1&y=2"
                // gives "x=1&y=2", while a path with no question mark gives a null query.
                val query = if (path.contains("?")) {
                    path.substring(path.indexOf("?") + 1)
                } else {
                    null
                }
                // path is passed as null, so only page and query carry the restart target.
                host.restartApplet(
                    path = null,
                    page = page,
                    query = query
                )
                callback.onSuccess(null)
            }
        }
    }

    override fun apis(): Array<String> {
        return arrayOf(EVENT)
    }

}
