/*
 * Reads divider sizes for a Context; themeSize takes recyclerViewDividerSize from the current
 * theme, returns null when it is unset, and recycles the TypedArray either way.
 */
package divider

import android.content.Context

import androidx.annotation.Px

import com.fondesa.recyclerviewdivider.R
import com.fondesa.recyclerviewdivider.o_2

/**
 * Gets the default size for the current [Context].
 */
@get:Px
internal val Context.defaultSize get() = o_2.a(resources, 1, 1)

/**
 * Gets the size from the current theme.
 */
@get:Px
internal val Context.themeSize: Int? get() {
    val array = obtainStyledAttributes(intArrayOf(R.attr.recyclerViewDividerSize))
    return array.getDimensionPixelSize(0, -1.toInt()).takeIf { it != -1 }.apply { array.recycle() }
}
