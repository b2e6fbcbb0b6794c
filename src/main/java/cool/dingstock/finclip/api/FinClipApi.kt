/*
 * Exposes the bridge to a FinClip mini-program as one custom API, postMessage, and carries
 * messages in both directions. JavaScript calls arrive in invoke, which passes the params JSON as
 * text through postMessage to the CommandDispatcher built over this object. The dispatcher replies
 * through receiveMessage. Native-to-JS traffic goes out via sendCustomEvent to the currently
 * running applet, wrapped under the key "call" for nativeAction and "callback" for replies.
 */
package cool.dingstock.finclip.api

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.annotation.Keep
import com.dalrora.bridge.IDcBridge
import com.dalrora.bridge.callback.OnNativeActionCallback
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.interfaces.ICallback
import cool.dingstock.lib_base.util.LogUtil
import org.json.JSONObject

@Keep
class FinClipApi(context: Context) : BaseApi(context), IDcBridge {


    /**
     * Passing this as the IBridgeNative2Js makes the dispatcher's responses come back through
     * receiveMessage below.
     */
    private val commandDispatcher = CommandDispatcher(context, this)

    /**
     * Builds a one-key JSON object; for example, wrapDist("call", "x") gives {"call":"x"}. The
     * value is stored as a string, so a JSON payload ends up nested as escaped text.
     */
    private fun wrapDist(distKey: String, value: String): String {
        JSONObject().apply {
            put(distKey, value)
        }.toString().let { return it }
    }

    override fun apis(): Array<String> {
        return arrayOf("postMessage")
    }

    override fun invoke(event: String?, params: JSONObject?, callback: ICallback?) {
        if (event.isNullOrEmpty()) {
            callback?.onFail()
            Log.d("InnerApi", "invoke: not found method")
            return
        }

        // A null params becomes the text "null" here. Replies travel through sendCustomEvent, and
        // callback is used only on failure.
        if (event == "postMessage") {
            postMessage("$params")
        } else {
            callback?.onFail()
            Log.d("InnerApi", "invoke: not found method")
        }
    }

    override fun nativeAction(message: String, callback: OnNativeActionCallback?) {
        val appId = FinAppClient.getAppletApiManager().currentAppletId
        // With no applet running, the message is dropped and only a log line records it.
        if (appId.isNullOrEmpty()) {
            Log.d("InnerApi", "未启动小程序")
            return
        }
        Log.d("InnerApi", "Native->JS ${wrapDist("call", message)}")
        FinAppClient.getAppletApiManager().sendCustomEvent(
            appId,
            wrapDist("call", message)
        )
    }

    override fun postMessage(message: String) {
        LogUtil.log("JS->Native $message")
        commandDispatcher.postMessage(message)
    }

    override fun receiveMessage(message: String) {
        val appId = FinAppClient.getAppletApiManager().currentAppletId
        if (appId.isNullOrEmpty()) {
            Log.d("InnerApi", "未启动小程序")
            return
        }
        FinAppClient.getAppletApiManager().sendCustomEvent(
            appId,
            wrapDist("callback", message)
        )
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        callback: ICallback?
    ) {
        super.onActivityResult(requestCode, resultCode, data, callback)
    }
}
