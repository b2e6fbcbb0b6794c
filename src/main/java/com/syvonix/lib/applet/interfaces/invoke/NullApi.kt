/*
 * Handler whose synchronous call always returns null, for any event and parameters; an
 * asynchronous call fails unless a subclass answers it.
 */
package com.syvonix.lib.applet.interfaces.invoke

import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.interfaces.ICallback

open class NullApi : ApiHandler {
    override fun invokeSync(event: String, params: String): String? {
        return null
    }

    override fun invokeAsync(event: String, params: String, callback: ICallback) {
        callback.onFail(apiFail(event))
    }
}
