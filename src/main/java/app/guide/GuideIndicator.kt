/*
 * One callout of a guide step: the label (text, colour, size in sp, background drawable, size in
 * px), its offset from the hole (margeY below the hole when >= 0, above it when negative;
 * margeStart from the hole's start) and the triangle drawable pointing at the hole, with its
 * height and start margin in px.
 */
package app.guide

import android.graphics.Color

data class GuideIndicator(
    val text: String = "",
    val textColor: Int = Color.WHITE,
    val textSize: Float = 15f,
    val bg: Int = 0,
    val tvWidth: Float = 0f,
    val tvHeight: Float = 0f,
    val margeY: Float = 0f,
    val margeStart: Float = 0f,
    val triangle: Int = 0,
    val triangleHeight: Float = 0f,
    val triangleMarenStart: Float = 0f
)
