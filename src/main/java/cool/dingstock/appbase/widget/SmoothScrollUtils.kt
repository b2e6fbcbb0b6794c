/*
 * Smoothly scrolls this LinearLayoutManager to position, using TopSmoothScroller so the item ends
 * aligned with the list's start edge.
 */
package cool.dingstock.appbase.widget

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

fun LinearLayoutManager.smoothScrollToPosition(context: Context, position: Int) {
    TopSmoothScroller(context).apply {
        targetPosition = position
    }.run {
        startSmoothScroll(this)
    }
}
