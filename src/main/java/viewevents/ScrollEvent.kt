/*
 * One scroll change of a view: its new and previous scroll offsets in pixels.
 */
package viewevents

import android.view.View

data class ScrollEvent(
    val view: View,
    val scrollX: Int,
    val scrollY: Int,
    val oldScrollX: Int,
    val oldScrollY: Int
)
