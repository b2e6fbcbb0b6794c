/*
 * Tints the view's current drawable with a color resource; a drawable must already be set.
 */
package cool.dingstock.foundation.ext

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.DrawableCompat

fun AppCompatImageView.setImageTint(corRes: Int) {
    // mutate() gives this view its own drawable state, so the tint does not reach other views
    // sharing that drawable.
    var tintDrawable = drawable.mutate()
    DrawableCompat.setTint(
        tintDrawable, context.getColor(corRes)
    )
    setImageDrawable(tintDrawable)
}
