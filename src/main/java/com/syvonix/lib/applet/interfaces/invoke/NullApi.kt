/*
 * Handler whose synchronous call always returns null, for any event and parameters.
 */
package com.syvonix.lib.applet.interfaces.invoke

open class NullApi : ApiHandler {
    override fun invokeSync(event: String, params: String): String? {
        return null
    }
}
