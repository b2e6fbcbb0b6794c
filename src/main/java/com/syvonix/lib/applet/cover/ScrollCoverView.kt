/*
 * Provides a scrollable cover: a ScrollView whose single child, contentView, holds nested covers
 * so that they scroll together. Construction links the parent cover, installs contentView and
 * hands layout to a ViewCoverAdapter. addCover marks each child as inScrollCoverView so that the
 * child stops forwarding touches to the web view. Clicks are tracked as in BaseCoverView, but the
 * ScrollView always processes the event too, and every MOVE is also reported through onCoverTouch.
 */
package com.syvonix.lib.applet.cover

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ScrollView
import com.syvonix.lib.applet.page.components.coverview.model.CoverParams

@SuppressLint("ViewConstructor")
internal class ScrollCoverView constructor(
    context: Context,
    parent: FrameLayout,
    coverParams: CoverParams,
    override val callback: CoverTouchCallback?
) : ScrollView(context), Cover<ViewCoverAdapter> {

    override val coverAdapter = ViewCoverAdapter(context, this, this)
    override lateinit var coverParams: CoverParams
    override var parentCover: Cover<out CoverAdapter>? = null

    /**
     * Extends the base callback so that the owner also receives each raw MOVE event.
     */
    interface CoverTouchCallback : Cover.CoverCallback {
        fun onCoverTouch(cover: Cover<out CoverAdapter>, event: MotionEvent)
    }
    
    override val contentView: FrameLayout by lazy {
        FrameLayout(context)
    }

    private var clickPending = false
    private var downEvent: MotionEvent? = null

    init {
        if (parent is Cover<*>) {
            this.parentCover = parent
        }
        // contentView fills the scroll view, and each child cover added to it wraps its own
        // content.
        addView(contentView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        coverAdapter.attach(parent, coverParams)
    }

    override fun addCover(cover: Cover<out CoverAdapter>) {
        // A cover that is not a View is ignored without any error.
        if (cover is View) {
            // The flag is set before the child is added, so the child's notifyWebView returns
            // early and the scroll view keeps the drag.
            cover.coverParams.inScrollCoverView = true
            contentView.addView(cover, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // With no callback, this view behaves as a plain ScrollView and tracks no click.
        callback ?: return super.onTouchEvent(event)

        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                clickPending = true
                downEvent = MotionEvent.obtain(event)
            }
            MotionEvent.ACTION_UP -> {
                if (clickPending) {
                    downEvent?.let { down ->
                        callback?.onCoverClick(this, down)
                    }
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // Every MOVE is reported, including moves that stay within the 10px click slop.
                callback?.onCoverTouch(this, event)
                downEvent?.let { down ->
                    val xMove = Math.abs(event.x - down.x) > 10
                    val yMove = Math.abs(event.y - down.y) > 10
                    // For example, a DOWN at y=50 and a MOVE to y=61 cancel the click, but unlike
                    // BaseCoverView this does not decline the event, so scrolling continues.
                    if (xMove || yMove) {
                        clickPending = false
                    }
                } ?: let {
                    clickPending = false
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                clickPending = false
            }
        }

        // Returning ScrollView's result keeps scrolling working while click tracking runs
        // alongside it.
        return super.onTouchEvent(event)
    }

    override fun applyCoverParams(coverParams: CoverParams) {
        coverAdapter.updateLayout(coverParams)
    }

}
