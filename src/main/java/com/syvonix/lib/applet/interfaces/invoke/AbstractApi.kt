/*
 * Adapts string-based ApiHandler calls to typed handlers: both invoke methods run parseParams on
 * the raw string before calling the overridable Parsed variant.
 */
package com.syvonix.lib.applet.interfaces.invoke

import com.syvonix.lib.applet.interfaces.ICallback
import org.json.JSONException

abstract class AbstractApi<T>: ApiHandler {

    open fun invokeAsyncParsed(event: String, o: T, callback: ICallback) {
        TODO("onInvokeAsync NOT implemented, You can see this error when onInvokeSync returned null for $event event")
    }

    @Throws(JSONException::class)
    open fun invokeSyncParsed(event: String, o: T): String? {
        return null
    }

    final override fun invokeAsync(event: String, params: String, callback: ICallback) {
        invokeAsyncParsed(event, parseParams(params), callback)
    }

    @Throws(JSONException::class)
    final override fun invokeSync(event: String, params: String): String? {
        return invokeSyncParsed(event, parseParams(params))
    }

    abstract fun parseParams(params: String): T

}
