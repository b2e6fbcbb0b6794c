/*
 * Close code and reason that the manager reports instead of the socket's own.
 */
package com.syvonix.lib.applet.api.websocket

data class ClosedBean(val code: Int, val reason: String)
