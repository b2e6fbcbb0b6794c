/*
 * Ties a deduplication key to an OkHttp request and an optional callback, as queued by
 * FinRequestManager.
 */
package com.syvonix.lib.applet.request

import com.syvonix.lib.applet.interfaces.FinCallback
import okhttp3.Request

class FinRequest<T>(val key: String, val request: Request, val callback: FinCallback<T>?) {
    override fun toString(): String {
        return "FinRequest(key='$key', request=$request, callback=$callback)"
    }
}
