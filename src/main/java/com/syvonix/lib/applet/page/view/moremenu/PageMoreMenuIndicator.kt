/*
 * Draws a centered row of round page dots, one per page, with the current page's dot in the
 * selected color and the others in the unselected color. Radius, spacing and both colors are read
 * once from XML attributes in init. Setting pageCount or pageIndex redraws the view.
 */
package com.syvonix.lib.applet.page.view.moremenu

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.syvonix.lib.applet.R

class PageMoreMenuIndicator @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : View(context, attributeSet) {
    /**
     * These starting values are always replaced in init, and the attribute fallback for the radius
     * there is 12, not 30.
     */
    private var dotRadius = 30f
    private var dotSpace = 30f
    private var selectColor: Int = Color.BLUE
    private var unselectColor: Int = Color.GRAY
    private val selectPaint = Paint()
    private val unselectPaint = Paint()

    var pageCount = 0
        set(value) {
            field = value
            invalidate()
        }
    var pageIndex = 0
        set(value) {
            field = value
            invalidate()
        }

    init {
        context.obtainStyledAttributes(
            attributeSet, R.styleable.PageMoreMenuIndicator
        ).run {
            dotRadius = getDimension(
                R.styleable.PageMoreMenuIndicator_fin_page_more_menu_indicator_dot_radius, 12f
            )
            dotSpace = getDimension(
                R.styleable.PageMoreMenuIndicator_fin_page_more_menu_indicator_dot_space, 30f
            )
            selectColor = getColor(
                R.styleable.PageMoreMenuIndicator_fin_page_more_menu_indicator_dot_select_color,
                Color.BLUE
            )
            unselectColor = getColor(
                R.styleable.PageMoreMenuIndicator_fin_page_more_menu_indicator_dot_unselect_color,
                Color.GRAY
            )
            recycle()
        }

        selectPaint.color = selectColor
        unselectPaint.color = unselectColor
    }

    override fun onDraw(canvas: Canvas?) {
        canvas ?: return
        // With zero pages or a single page, no dots are drawn at all.
        if (pageCount < 2) return
        val diameter = 2 * dotRadius
        // Centers the whole row. For example, with width 300, radius 12, space 30 and three pages,
        // the row spans 3*24+2*30 = 132, so left is 84 and the dots start at 84, 138 and 192.
        val left = (width - ((diameter * pageCount) + dotSpace * (pageCount - 1))) / 2
        for (i in 0 until pageCount) {
            val realLeft = left + i * (diameter + dotSpace)
            // A pageIndex outside 0 until pageCount matches no dot, so every dot is drawn
            // unselected.
            val paint = if (i == pageIndex) selectPaint else unselectPaint
            canvas.drawOval(
                realLeft, height / 2f - dotRadius, realLeft + diameter, height / 2f + dotRadius, paint
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Height is always exactly one dot diameter, whatever heightMeasureSpec asks for, while
        // width takes the size from the spec.
        val height = (2 * dotRadius).toInt()
        setMeasuredDimension(width, height)
    }

    companion object
}
