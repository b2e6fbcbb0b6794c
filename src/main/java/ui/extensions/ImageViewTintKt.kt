/*
 * Tints the image view's current drawable in place, with either a color int or a color resource
 * resolved through the view's own context, then sets that drawable back on the view.
 */
package ui.extensions

import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.DrawableCompat

fun AppCompatImageView.setTintColor(color: Int) {
    val drawable = this.drawable.mutate()
    DrawableCompat.setTint(drawable, color)
    this.setImageDrawable(drawable)
}

fun AppCompatImageView.setTintResource(@ColorRes color: Int) {
    val drawable = this.drawable.mutate()
    DrawableCompat.setTint(drawable, this.context.getColor(color))
    this.setImageDrawable(drawable)
}
