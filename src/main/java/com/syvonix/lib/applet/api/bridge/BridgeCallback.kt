/*
 * Answers one asynchronous API call back over the bridge it came from: the result JSON goes to
 * the bridge under the call's callback id.
 */
package com.syvonix.lib.applet.api.bridge

import android.content.Intent
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.jsbridge.IJSBridge
import com.syvonix.lib.applet.model.Event
import org.json.JSONObject

open class BridgeCallback(
    private val event: Event,
    val bridge: IJSBridge?,
    private val activityStarter: ((Intent, Int?) -> Unit)? = null
) : ICallback {

    /** The JSON of the last answer, null until the call was answered. */
    var result: String? = null
        private set

    private fun answer(res: JSONObject) {
        val text = res.toString()
        result = text
        bridge?.reset(event.callbackId, text)
    }

    override fun onSuccess(res: JSONObject?) {
        val json = res ?: JSONObject()
        if (!json.has("errMsg")) json.put("errMsg", "${event.name}:ok")
        answer(json)
    }

    override fun onFail(res: JSONObject?) {
        val json = res ?: JSONObject()
        if (!json.has("errMsg")) json.put("errMsg", "${event.name}:fail")
        answer(json)
    }

    override fun onFail() = onFail(null)

    override fun onCancel() = onCancel(null)

    override fun onCancel(res: JSONObject?) {
        val json = res ?: JSONObject()
        if (!json.has("errMsg")) json.put("errMsg", "${event.name}:cancel")
        answer(json)
    }

    override fun getEvent(): Event = event

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        activityStarter?.invoke(intent, requestCode)
    }

    override fun startActivity(intent: Intent?) {
        if (intent != null) activityStarter?.invoke(intent, null)
    }
}
