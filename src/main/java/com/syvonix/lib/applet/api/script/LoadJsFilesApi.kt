/*
 * Implements the synchronous loadJsFiles call: each entry of the "paths" array is read through the
 * service manager's script reader, and the readable contents are returned in order under
 * "scripts". Paths that return null are skipped silently.
 */
package com.syvonix.lib.applet.api.script

import com.syvonix.lib.applet.api.SyncApi
import com.syvonix.lib.applet.main.host.Host
import org.json.JSONArray
import org.json.JSONObject

class LoadJsFilesApi(
        private val host: Host
) : SyncApi(host.activity) {

    override fun apis(): Array<String> {
        return arrayOf("loadJsFiles")
    }

    companion object {
    }

    override fun invoke(event: String, param: JSONObject): String? {
        val paths = param.optJSONArray("paths")
        // Without a "paths" array the call returns null rather than a success or failure payload.
        if (paths != null) {
            val jsFiles = JSONArray()
            val len = paths.length()
            for (i in 0 until len) {
                val file = host.serviceManager()?.readFile(paths.optString(i))
                if (file != null) {
                    jsFiles.put(file)
                }
            }
            val resSuccess = getSuccessRes(event)
            // The "scripts" key is left out entirely when no file could be read, so callers see a
            // success result without it.
            if (jsFiles.length() != 0) {
                resSuccess.put("scripts", jsFiles)
            }
            return resSuccess.toString()
        }
        return null
    }

}
