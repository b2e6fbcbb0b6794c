/*
 * Lets a caller draw over a FrameLayout: after the children are drawn, the one registered listener
 * receives the same canvas.
 */
package com.syvonix.lib.applet.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.FrameLayout

open class OnDrawListenLayout : FrameLayout {

    interface OnDrawListener {
        fun onDraw(canvas: Canvas)
    }

    private var onDrawListener: OnDrawListener? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * The listener runs after super, so what it draws lands on top of the children.
     */
    public override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        onDrawListener?.onDraw(canvas)
    }

    /**
     * Passing null removes the listener, and a new listener replaces the old one.
     */
    fun setOnDrawListener(onDrawListener: OnDrawListener?) {
        this.onDrawListener = onDrawListener
    }

}
