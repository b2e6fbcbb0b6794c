/*
 * The <live-pusher> component's attributes (as the page sends them).
 */
package com.syvonix.lib.applet.model

/**
 * Every attribute is nullable and defaults to null, so an attribute the page leaves out stays
 * null. Code reading these params can then tell an omitted attribute from one the page set to
 * false or zero.
 */
data class LivePusherParams(
    val url: String? = null,
    val mode: String? = null,
    val autopush: Boolean? = null,
    val muted: Boolean? = null,
    val enableCamera: Boolean? = null,
    val autoFocus: Boolean? = null,
    val orientation: String? = null,
    val beauty: Float? = null,
    val whiteness: Float? = null,
    val aspect: String? = null,
    val devicePosition: String? = null,
    val enableMic: Boolean? = null,
    val backgroundMute: Boolean? = null,
    val zoom: Boolean? = null,
    val hide: Boolean? = null
)
