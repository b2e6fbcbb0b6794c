/*
 * A page's request to remove a native view.
 */
package com.syvonix.lib.applet.model

data class HideNativeViewParams(
    val nativeViewId: String
)
