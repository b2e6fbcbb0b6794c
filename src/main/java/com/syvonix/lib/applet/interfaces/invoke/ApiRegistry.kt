/*
 * Dispatches API calls by event name to ApiHandler instances looked up in the map from getApis,
 * and supplies no-op defaults for the IApi lifecycle callbacks. An unknown event yields null from
 * invokeSync but throws ApiNotSupportedException from invokeAsync, so callers must handle each
 * case differently.
 */
package com.syvonix.lib.applet.interfaces.invoke

import android.content.Intent
import com.syvonix.lib.applet.interfaces.IApi
import com.syvonix.lib.applet.interfaces.ICallback
import org.json.JSONException
import org.json.JSONObject

interface ApiRegistry: IApi {

    fun getApis(): Map<String, ApiHandler>

    /** The events answered are the names of the handlers. */
    override fun apis(): Array<String> = getApiNames()

    /** A bridge call goes to its handler asynchronously (invokeAsync). */
    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        invokeAsync(event, param.toString(), callback)
    }

    @Throws(JSONException::class)
    fun invokeSync(event: String, params: String): String? {
        // getApis is read on each call, and a missing key returns null without calling any
        // handler.
        val handler = getApis()[event]
        return if (handler == null) {
            null
        } else {
            handler.invokeSync(event, params)
        }
    }

    @Deprecated("Do not use this, use IApiInner.invokeAsync(String, String, ICallback)",
        replaceWith = ReplaceWith("com.syvonix.lib.applet.interfaces.inner.IApiInner.invokeAsync"))
    fun invokeLegacy(event: String?, params: JSONObject?, callback: ICallback?) {
        // Always throws, whatever the arguments; asynchronous calls go through invokeAsync
        // instead.
        throw UnsupportedOperationException("Do not use this, use IApiInner.invokeAsync(String, String, ICallback)")
    }

    fun invokeAsync(event: String, params: String, callback: ICallback) {
        val handler = getApis()[event] ?: throw ApiNotSupportedException(event)
        handler.invokeAsync(event, params, callback)
    }

    override fun onNewIntent(intent: Intent?) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, callback: ICallback?) {
    }

    override fun onStart() {
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onStop() {
    }

    fun getApiNames(): Array<String> {
        // Copies the current keys, so later map changes do not alter the returned array.
        return getApis().keys.toTypedArray()
    }

    class ApiNotSupportedException(apiName: String): RuntimeException("The api($apiName) not supported")

}
