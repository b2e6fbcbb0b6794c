/*
 * Size of a keyboard accessory (the bar shown above the soft keyboard), in px.
 */
package com.syvonix.lib.applet.model

data class KeyboardAccessoryStyle(
    val height: Float? = null,
    val backgroundColor: String? = null
)
