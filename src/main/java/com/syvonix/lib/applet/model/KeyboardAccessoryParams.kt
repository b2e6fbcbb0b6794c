/*
 * A page's <keyboard-accessory>: the input it belongs to, its style and whether it is hidden.
 */
package com.syvonix.lib.applet.model

data class KeyboardAccessoryParams(
    val inputId: Long? = null,
    val id: String? = null,
    val style: KeyboardAccessoryStyle? = null,
    val hide: Boolean? = null
)
