/*
 * The <live-player> component's attributes (as the page sends them).
 */
package com.syvonix.lib.applet.model

data class LivePlayerParams(
    val src: String? = null,
    val mode: String? = null,
    val autoplay: Boolean? = null,
    val muted: Boolean? = null,
    val orientation: String? = null,
    val objectFit: String? = null,
    val minCache: Float? = null,
    val maxCache: Float? = null,
    val soundMode: String? = null,
    val autoPauseIfNavigate: Boolean? = null,
    val autoPauseIfOpenNative: Boolean? = null,
    val pictureInPictureMode: Any? = null,
    val hide: Boolean? = null,
    /** Played in a pop-up (picture-in-picture) window. */
    val isPopMode: Boolean? = null,
    /** The stream is the one this page is pushing (live-pusher preview). */
    val isPushMode: Boolean? = null
)
