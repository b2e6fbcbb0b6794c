/*
 * Extension functions on View that build a GradientDrawable from color resource ids, corner radii,
 * gradient orientation and stroke settings, then install it through applyBackground. Every helper
 * installs a new drawable, except setBackgroundColorRes, which uses setBackgroundColor, and
 * setCornerRadius2 and setCornerRadii2, which edit an existing GradientDrawable in place.
 */
package app.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.annotation.ColorRes

fun View.setCornerBackground(radius: Float, @ColorRes color: Int) =
    applyBackground(GradientDrawable().apply {
        cornerRadius = radius
        // The default rectangle shape means radius rounds all four corners equally.
        setColor(getColor(color))
    })

fun View.setCornerGradientBackground(radius: Float, @ColorRes startColor: Int, @ColorRes endColor: Int,
                                     orientation: GradientDrawable.Orientation) =
    applyBackground(GradientDrawable(orientation, intArrayOf(getColor(startColor), getColor(endColor))).apply {
        cornerRadius = radius
    })

fun View.setCornerGradientBackgroundLeftRight(radius: Float, @ColorRes startColor: Int, @ColorRes endColor: Int) =
    setCornerGradientBackground(radius, startColor, endColor, GradientDrawable.Orientation.LEFT_RIGHT)

fun View.setBackgroundColorRes(@ColorRes color: Int) =
    setBackgroundColor(getColor(color))

fun View.setGradientBackground(@ColorRes startColor: Int, @ColorRes endColor: Int,
                               orientation: GradientDrawable.Orientation) =
    applyBackground(GradientDrawable(orientation, intArrayOf(getColor(startColor), getColor(endColor))))

fun View.setGradientBackgroundLeftRight(@ColorRes startColor: Int, @ColorRes endColor: Int) =
    setGradientBackground(startColor, endColor,GradientDrawable.Orientation.LEFT_RIGHT)

fun View.setCornerRadiiBackground(radii: FloatArray, @ColorRes color: Int) =
    applyBackground(GradientDrawable().apply {
        // Eight values, an x and y radius per corner from top-left clockwise;
        // floatArrayOf(8f,8f,8f,8f,0f,0f,0f,0f) rounds only the top corners.
        cornerRadii = radii
        setColor(getColor(color))
    })

fun View.setBackgroundAndStroke(@ColorRes color: Int, strokeWidth: Int, @ColorRes strokeColor: Int) =
    applyBackground(GradientDrawable().apply {
        setColor(getColor(color))
        // No radius is set, so the corners stay square; strokeWidth is in pixels.
        setStroke(strokeWidth, getColor(strokeColor))
    })

// 修改圆角，纯色背景保留原颜色，其他背景改为透明
fun View.setCornerRadius2(radius: Float) {
    ((background as? GradientDrawable)?.mutate() as? GradientDrawable)?.run {
        // Edits the existing drawable, keeping its fill and stroke. run yields Unit and the
        // ColorDrawable branch yields non-null, so the transparent fallback runs only for other or
        // null backgrounds.
        cornerRadius = radius
    } ?: (background as? ColorDrawable)?.let { colorDrawable ->
        applyBackground(GradientDrawable().apply {
            cornerRadius = radius
            setColor(colorDrawable.color)
        })
    } ?: applyBackground(GradientDrawable().apply {
        cornerRadius = radius
        // Any other background, an image for example, is discarded.
        setColor(Color.TRANSPARENT)
    })
}

// 修改各角圆角，纯色背景保留原颜色，其他背景改为透明
fun View.setCornerRadii2(cornerArr: FloatArray) {
    ((background as? GradientDrawable)?.mutate() as? GradientDrawable)?.run {
        // cornerArr needs the eight-value layout.
        cornerRadii = cornerArr
    } ?: (background as? ColorDrawable)?.let { colorDrawable ->
        applyBackground(GradientDrawable().apply {
            cornerRadii = cornerArr
            setColor(colorDrawable.color)
        })
    } ?: applyBackground(GradientDrawable().apply {
        cornerRadii = cornerArr
        setColor(Color.TRANSPARENT)
    })
}

fun View.setCornerBackgroundAndStroke(radius: Float, @ColorRes color: Int, strokeWidth: Int, @ColorRes strokeColor: Int) =
    applyBackground(GradientDrawable().apply {
        setColor(getColor(color))
        setStroke(strokeWidth, getColor(strokeColor))
        cornerRadius = radius
    })

fun View.setCornerRadiiBackgroundAndStroke(corner: FloatArray, @ColorRes color: Int, strokeWidth: Int, @ColorRes strokeColor: Int) =
    applyBackground(GradientDrawable().apply {
        setColor(getColor(color))
        setStroke(strokeWidth, getColor(strokeColor))
        cornerRadii = corner
    })

fun View.setCornerAndStroke(radius: Float, strokeWidth: Int, @ColorRes strokeColor: Int) =
    applyBackground(GradientDrawable().apply {
        cornerRadius = radius
        setStroke(strokeWidth, getColor(strokeColor))
    })

fun View.setCornerRadiiAndStroke(corner: FloatArray, strokeWidth: Int, @ColorRes strokeColor: Int) =
    applyBackground(GradientDrawable().apply {
        cornerRadii = corner
        setStroke(strokeWidth, getColor(strokeColor))
    })

fun View.setStroke(strokeWidth: Int, @ColorRes strokeColor: Int) =
    applyBackground(GradientDrawable().apply {
        // Inside apply the GradientDrawable member setStroke wins over this extension, so there is
        // no recursion; no fill is set.
        setStroke(strokeWidth, getColor(strokeColor))
    })

fun View.applyBackground(drawable: Drawable) {
    // Replaces whatever background the view had.
    background = drawable
}
