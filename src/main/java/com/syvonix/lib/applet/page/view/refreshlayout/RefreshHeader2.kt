/*
 * The header of a pull-down refresh layout: told as a pull prepares, scrolls, refreshes and
 * completes, and asked for its size and timing.
 */
package com.syvonix.lib.applet.page.view.refreshlayout

interface RefreshHeader2 {

    fun onPrepare(refreshLayout: FinRefreshLayout)

    /** offset in pixels; percent is offset over the header height. */
    fun onScroll(refreshLayout: FinRefreshLayout, offset: Int, percent: Float, isDragging: Boolean)

    fun onRefresh(refreshLayout: FinRefreshLayout)

    fun onComplete(refreshLayout: FinRefreshLayout, success: Boolean)

    fun onReset(refreshLayout: FinRefreshLayout)

    fun getHeaderHeight(): Int

    /** Milliseconds between releasing and the refresh callback. */
    fun getRefreshDelay(): Long

    /** Milliseconds the completed state stays before the header hides. */
    fun getCompleteDelay(): Long

    fun getMaxDragDistance(): Int
}
