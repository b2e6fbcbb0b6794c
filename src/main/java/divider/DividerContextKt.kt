/*
 * Reads divider sizes for a Context; themeSize takes recyclerViewDividerSize from the current
 * theme, returns null when it is unset, and recycles the TypedArray either way.
 */
package divider

import android.content.Context
import android.util.TypedValue

import androidx.annotation.Px

import com.fondesa.recyclerviewdivider.R

/**
 * Gets the default size for the current [Context].
 */
@get:Px
internal val Context.defaultSize get() =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics).toInt()

/**
 * Gets the size from the current theme.
 */
@get:Px
internal val Context.themeSize: Int? get() {
    val array = obtainStyledAttributes(intArrayOf(R.attr.recyclerViewDividerSize))
    return array.getDimensionPixelSize(0, -1.toInt()).takeIf { it != -1 }.apply { array.recycle() }
}
