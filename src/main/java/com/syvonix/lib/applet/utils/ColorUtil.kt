/*
 * Colours as applets write them ("#rrggbb", "#rgb", "#rrggbbaa", "rgb(r,g,b)", "rgba(r,g,b,a)").
 */
package com.syvonix.lib.applet.utils

import android.graphics.Color

object ColorUtil {
    /** The colour of the text, or black when it is not a colour. */
    @JvmStatic
    fun parseColor(color: String?): Int = parseRGB(color) ?: Color.BLACK

    /** The colour of the text, or null when it is not a colour. */
    @JvmStatic
    fun parseRGB(color: String?): Int? {
        val c = color?.trim()?.lowercase() ?: return null
        return try {
            when {
                c.startsWith("#") && c.length == 4 ->
                    Color.parseColor("#" + c.substring(1).map { "$it$it" }.joinToString(""))
                c.startsWith("#") && c.length == 9 -> {
                    val rgb = c.substring(1, 7)
                    val a = c.substring(7, 9)
                    Color.parseColor("#$a$rgb")
                }
                c.startsWith("#") -> Color.parseColor(c)
                c.startsWith("rgb") -> {
                    val parts = c.substringAfter('(').substringBefore(')').split(',').map { it.trim() }
                    val r = parts[0].toInt()
                    val g = parts[1].toInt()
                    val b = parts[2].toInt()
                    val alpha = parts.getOrNull(3)?.toFloat()?.let { (it * 255).toInt() } ?: 255
                    Color.argb(alpha, r, g, b)
                }
                else -> Color.parseColor(c)
            }
        } catch (e: Exception) {
            null
        }
    }

    /** Whether a colour is light (dark text reads on it). */
    @JvmStatic
    fun isLightColor(color: Int): Boolean {
        val luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255
        return luminance >= 0.5
    }

    @JvmStatic
    fun isLightColor(color: String?): Boolean = isLightColor(parseColor(color))
}
