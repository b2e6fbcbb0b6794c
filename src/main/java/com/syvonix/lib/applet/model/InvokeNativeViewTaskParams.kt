/*
 * A task a page sends to a native view: the view, the task name and its arguments.
 */
package com.syvonix.lib.applet.model

data class InvokeNativeViewTaskParams(
    val nativeViewId: String,
    val eventName: String? = null,
    val data: List<Any?>? = null
)
