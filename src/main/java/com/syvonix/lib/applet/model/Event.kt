/*
 * One API call from the applet bridge: the API name, its parameters as JSON text and, for an
 * asynchronous call, the bridge's callback id the answer goes back under.
 */
package com.syvonix.lib.applet.model

class Event @JvmOverloads constructor(name: String?, val params: String?, val callbackId: String? = null) {
    val name: String = name ?: ""

    override fun toString(): String = "Event(name=$name, params=$params, callbackId=$callbackId)"
}
