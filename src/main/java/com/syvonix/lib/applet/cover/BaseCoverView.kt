/*
 * Turns touches on a native cover drawn over the page's web view into either a click reported
 * through the callback or a drag forwarded to the page web view. attach records the page and
 * parent cover, then lets coverAdapter place the view, and applyCoverParams passes later layout
 * changes to the same adapter. clickPending and downEvent carry state across one gesture: DOWN
 * sets them, MOVE may cancel the click, and UP reports it.
 */
package com.syvonix.lib.applet.cover

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.widget.FrameLayout
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.page.components.coverview.model.CoverParams

internal abstract class BaseCoverView<T : CoverAdapter>(context: Context) : FrameLayout(context), Cover<T> {
    override var parentCover: Cover<out CoverAdapter>? = null
    override lateinit var coverParams: CoverParams
    /**
     * Stays null until attach, and while it is null notifyWebView has nothing to forward to.
     */
    var pageCore: PageCore? = null
    
    // The view itself hosts the cover content
    override val contentView: FrameLayout by lazy {
        this
    }

    private var clickPending = false
    private var downEvent: MotionEvent? = null

    fun attach(parent: FrameLayout, coverParams: CoverParams, pageCore: PageCore?) {
        this.pageCore = pageCore
        // parentCover is set only when the parent is itself a Cover, so a plain FrameLayout parent
        // leaves it null.
        if (parent is Cover<*>) {
            this.parentCover = parent
        }
        coverAdapter.attach(parent, coverParams)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // With no callback, no click tracking or web view forwarding happens and FrameLayout's
        // default handling applies.
        callback ?: return super.onTouchEvent(event)

        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                clickPending = true
                notifyWebView(false, null)
                downEvent = MotionEvent.obtain(event)
            }
            MotionEvent.ACTION_UP -> {
                if (clickPending) {
                    downEvent?.let { down ->
                        callback?.onCoverClick(this, down)
                    }
                }
                notifyWebView(false, null)
            }
            MotionEvent.ACTION_MOVE -> {
                // Moving more than 10px cancels the click and hands the touch to the web view
                downEvent?.let { down ->
                    val xMove = Math.abs(event.x - down.x) > 10
                    val yMove = Math.abs(event.y - down.y) > 10
                    if (xMove || yMove) {
                        clickPending = false
                        notifyWebView(true, event)
                        // For example, a DOWN at x=100 and a MOVE to x=111 differ by 11, which is
                        // more than 10, so the event is declined and the drag goes on in the web
                        // view.
                        return false
                    }
                    notifyWebView(false, null)
                } ?: let {
                    // With no recorded DOWN, the click cannot be matched, so the move is treated
                    // as a drag at once.
                    clickPending = false
                    notifyWebView(true, event)
                    return false
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                clickPending = false
            }
        }

        // Consuming every other event keeps the gesture here, so the UP reaches this view.
        return true
    }

    override fun applyCoverParams(coverParams: CoverParams) {
        coverAdapter.updateLayout(coverParams)
    }

    override fun addCover(cover: Cover<out CoverAdapter>) {
        // ignore
    }

    private fun notifyWebView(start: Boolean, event: MotionEvent?) {
        // ScrollCoverView.addCover sets this flag, which leaves the drag to the enclosing scroll
        // view.
        if (coverParams.inScrollCoverView == true) {
            return
        }
        pageCore?.pageWebView?.dispatchCoverTouch(start, event)
    }
}
