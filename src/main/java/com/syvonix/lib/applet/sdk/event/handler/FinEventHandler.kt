/*
 * Receives events of the runtime's event bus (sdk.event.helper.EventHelper): invoke gets a page's
 * event with its converted parameter (or an error message String), customInvoke a custom event
 * and may answer it.
 */
package com.syvonix.lib.applet.sdk.event.handler

interface FinEventHandler {

    fun invoke(event: String, callbackId: String?, param: Any?) {}

    fun customInvoke(event: String, param: Any?): Any? = null
}
