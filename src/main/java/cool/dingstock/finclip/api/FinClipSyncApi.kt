/*
 * Answers synchronous mini-program calls. Only getEnv is supported, and it always reports env as
 * Release, added to the base success response. Any other event returns a failure response with the
 * message "not impl".
 */
package cool.dingstock.finclip.api

import android.content.Context
import android.util.Log
import androidx.annotation.Keep
import com.syvonix.lib.applet.api.SyncApi
import org.json.JSONObject

/**
 * 小程序同步调用的 API
 *
 */
@Keep
class FinClipSyncApi(val ctx: Context) : SyncApi(ctx) {
    override fun apis(): Array<String> {
        return arrayOf("getEnv")
    }

    override fun invoke(event: String?, p1: JSONObject?): String? {
        Log.d("FinSlipSyncApi", "$event")
        if (event == "getEnv") {
            Log.d("FinSlipSyncApi", "not debug")
            Log.d("FinSlipSyncApi", "Release")
            return getSuccessRes(event).put("env", "Release").toString()
        }
        return getFailureRes(event, "not impl").toString()
    }
}
