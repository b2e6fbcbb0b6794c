package com.syvonix.lib.applet.interfaces.invoke

import com.syvonix.lib.applet.interfaces.ICallback
import org.json.JSONException

/** Handles one API event given its parameters as JSON text, synchronously (a result) or with a callback. */
interface ApiHandler {
    @Throws(JSONException::class)
    fun invokeSync(event: String, params: String): String?

    fun invokeAsync(event: String, params: String, callback: ICallback)
}
