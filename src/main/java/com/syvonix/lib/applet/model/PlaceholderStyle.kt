/*
 * The look of an input's placeholder text (placeholder-style / placeholder-class as resolved by the
 * page): color, size (px) and weight.
 */
package com.syvonix.lib.applet.model

data class PlaceholderStyle(
    val color: String? = null,
    val fontSize: Float? = null,
    val fontWeight: String? = null
)
