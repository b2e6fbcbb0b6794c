/*
 * A page's request to show (or update) a native view: its id, type ("live-player", "live-pusher",
 * "camera" or a host type), where it sits (dp) and the component's own parameters.
 */
package com.syvonix.lib.applet.model

data class ShowNativeViewParams(
    val nativeViewId: String,
    val type: String? = null,
    val style: Style? = null,
    val params: Map<String, Any?>? = null,
    /** Drawn in the page's own layer (a same-layer widget) rather than over the page. */
    var sameLayer: Boolean = false,
    /** Shown in a picture-in-picture window. */
    var pipMode: Boolean = false
) {
    val isSameLayer: Boolean get() = sameLayer

    val isPipMode: Boolean get() = pipMode

    data class Style(
        val width: Float? = null,
        val height: Float? = null,
        val top: Float? = null,
        val left: Float? = null
    )
}
