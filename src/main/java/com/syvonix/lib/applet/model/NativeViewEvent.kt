/*
 * An event a native view sends to its page.
 */
package com.syvonix.lib.applet.model

data class NativeViewEvent(
    val eventName: String,
    val nativeViewId: String,
    val detail: Map<String, Any?>
)
