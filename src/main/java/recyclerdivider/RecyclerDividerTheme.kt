/*
 * Reads one boolean theme attribute from the given context and reports whether it is set,
 * defaulting to false.
 */
package recyclerdivider

import android.content.Context
import com.fondesa.recyclerviewdivider.R

internal fun isSpaceDividerEnabled(context: Context): Boolean {
    // Get the theme attribute "recyclerViewDividerAsSpace".
    val typedArray = context.obtainStyledAttributes(intArrayOf(R.attr.recyclerViewDividerAsSpace))
    val enabled = typedArray.getBoolean(0, false)
    // The value is copied into a local first, so recycling the TypedArray before returning loses
    // nothing.
    typedArray.recycle()
    return enabled
}
