/*
 * A page's pull-down refresh container: the content is pulled down to uncover the header; past
 * the header height a release starts a refresh, reported to the listener, until stopRefresh.
 * startRefresh(true) starts one from code with the header shown.
 */
package com.syvonix.lib.applet.page.view.refreshlayout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import kotlin.math.max
import kotlin.math.min

class FinRefreshLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface OnRefreshListener {
        fun onRefresh(refreshLayout: FinRefreshLayout)
    }

    /**
     * Only a header that is also a View is added to the layout; any other header still gets every
     * callback.
     */
    var header: RefreshHeader2? = null
        private set

    var onRefreshListener: OnRefreshListener? = null

    var isRefreshing = false
        private set

    /** Whether pulling down starts a refresh. */
    var isPullDownEnabled = false

    private var content: View? = null
    private var downY = 0f
    /**
     * Current pull in pixels; it is the content's translationY, and ACTION_UP compares it with the
     * header height.
     */
    private var offset = 0

    /** Puts the header above the content; it stays hidden until pulled. */
    fun setHeader(header: RefreshHeader2) {
        (this.header as? View)?.let { removeView(it) }
        this.header = header
        if (header is View) {
            // Index 0 makes the header draw first, so the content added later covers it.
            addView(header, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            header.translationY = -1f * header.measuredHeight
        }
    }

    fun setContentView(view: View) {
        content?.let { removeView(it) }
        content = view
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    private fun moveTo(newOffset: Int, dragging: Boolean) {
        offset = newOffset
        content?.translationY = newOffset.toFloat()
        val h = header ?: return
        (h as? View)?.translationY = (newOffset - h.getHeaderHeight()).toFloat()
        val height = h.getHeaderHeight()
        // percent is offset over height, for example 60/100 = 0.6. A header of height 0 reports 0
        // and avoids the division. Every call here passes isDragging as false.
        h.onScroll(this, newOffset, if (height > 0) newOffset / height.toFloat() else 0f, dragging)
    }

    /** Starts a refresh; with notify the listener hears it. */
    fun startRefresh(notify: Boolean) {
        if (isRefreshing) return
        isRefreshing = true
        val h = header
        h?.onPrepare(this)
        // While refreshing, the content stays pushed down by exactly the header height, so the
        // header stays fully in view.
        moveTo(h?.getHeaderHeight() ?: 0, false)
        h?.onRefresh(this)
        if (notify) {
            // The listener hears about the refresh only after the header's refresh delay, posted
            // on this view's handler.
            postDelayed({ onRefreshListener?.onRefresh(this) }, h?.getRefreshDelay() ?: 0L)
        }
    }

    fun stopRefresh() {
        if (!isRefreshing) return
        isRefreshing = false
        val h = header
        h?.onComplete(this, true)
        // The header keeps its completed state for the complete delay; then the content jumps back
        // to 0 and the header is reset.
        postDelayed({
            moveTo(0, false)
            h?.onReset(this)
        }, h?.getCompleteDelay() ?: 0L)
    }

    /**
     * Counts as at the top when the content cannot scroll further up, or when there is no content.
     */
    private fun contentAtTop(): Boolean = content?.canScrollVertically(-1) != true

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // While a refresh runs, or when pulling is off, all touches go to the children.
        if (!isPullDownEnabled || isRefreshing) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> downY = ev.y
            // The gesture is taken over only for a downward move of more than 16 px that begins
            // while the content is at its top. downY comes from the ACTION_DOWN seen here.
            MotionEvent.ACTION_MOVE -> if (ev.y - downY > TOUCH_SLOP && contentAtTop()) {
                header?.onPrepare(this)
                return true
            }
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isPullDownEnabled || isRefreshing) return super.onTouchEvent(event)
        val h = header ?: return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                // The content follows half the finger's travel (a 300 px move gives 150) and never
                // goes above 0.
                val pulled = max(0, (event.y - downY).toInt() / 2)
                // The cap is the max drag distance, but never less than the header height, so a
                // refresh can always be reached. With max 80 and header 100 the cap is 100.
                moveTo(min(pulled, h.getMaxDragDistance().coerceAtLeast(h.getHeaderHeight())), false)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // With a header height of 100, a release at offset 120 starts a refresh and one at
                // 90 snaps back. A header of height 0 never starts a refresh.
                if (h.getHeaderHeight() in 1..offset) {
                    startRefresh(true)
                } else {
                    moveTo(0, false)
                    h.onReset(this)
                }
            }
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true
    }

    private companion object {
        const val TOUCH_SLOP = 16
    }
}
