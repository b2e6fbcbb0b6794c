/*
 * A request to animate a cover view to a final position and look over duration milliseconds.
 */
package com.syvonix.lib.applet.page.components.coverview.model

class AnimateParams(
    var viewId: String? = null,
    var duration: Long = 0L,
    var finalStyle: FinalStyle? = null
) {

    /** Where the animation ends (dp) and the rotation, opacity and scale it ends with. */
    class FinalStyle(
        var left: Float? = null,
        var top: Float? = null,
        var offsetLeft: Float? = null,
        var offsetTop: Float? = null,
        var rotate: Float? = null,
        var opacity: Float? = null,
        var scaleX: Float? = null,
        var scaleY: Float? = null
    )
}
