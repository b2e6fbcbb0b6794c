/*
 * A vertical bar of index letters (A–Z) beside a grouped list: the letters are spread evenly over
 * the bar's height, the selected one drawn larger in the accent colour. Touching or dragging over
 * the bar selects the letter under the finger and reports it (once per change), and reports when
 * the finger goes down and comes up, so the list can stop driving the selection meanwhile.
 */
package cool.dingstock.appbase.widget.index

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

class IndexSideBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnSelectIndexItemListener {
        fun onSelectIndexItem(index: String?)

        fun onTouchChanged(touching: Boolean)
    }

    private var items: Array<String> = arrayOf()
    private var selected = -1
    private var listener: OnSelectIndexItemListener? = null

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
    }
    private val normalSize = sp(11f)
    private val selectedSize = sp(14f)
    private val normalColor = Color.parseColor("#9B9FA6")
    private val selectedColor = Color.parseColor("#438FFF")

    private fun sp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, resources.displayMetrics)

    fun setIndexItems(items: Array<String>) {
        this.items = items
        selected = -1
        invalidate()
    }

    /** Highlights the letter (no report to the listener); an unknown letter clears the highlight. */
    fun setSelectedLetter(letter: String?) {
        val index = items.indexOf(letter)
        if (index != selected) {
            selected = index
            invalidate()
        }
    }

    fun setOnSelectIndexItemListener(listener: OnSelectIndexItemListener?) {
        this.listener = listener
    }

    /** Wraps its content to a bar one large letter wide; the height is the parent's. */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val want = paddingLeft + paddingRight + (selectedSize * 2).toInt()
        setMeasuredDimension(
            resolveSize(want, widthMeasureSpec),
            getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (items.isEmpty()) return
        val cell = (height - paddingTop - paddingBottom).toFloat() / items.size
        val x = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        items.forEachIndexed { index, letter ->
            val isSelected = index == selected
            paint.textSize = if (isSelected) selectedSize else normalSize
            paint.color = if (isSelected) selectedColor else normalColor
            val metrics = paint.fontMetrics
            val y = paddingTop + cell * index + cell / 2f - (metrics.ascent + metrics.descent) / 2f
            canvas.drawText(letter, x, y, paint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (items.isEmpty()) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                listener?.onTouchChanged(true)
                select(event.y)
            }
            MotionEvent.ACTION_MOVE -> select(event.y)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> listener?.onTouchChanged(false)
        }
        return true
    }

    private fun select(y: Float) {
        val cell = (height - paddingTop - paddingBottom).toFloat() / items.size
        if (cell <= 0f) return
        val index = ((y - paddingTop) / cell).toInt().coerceIn(0, items.size - 1)
        if (index != selected) {
            selected = index
            invalidate()
            listener?.onSelectIndexItem(items[index])
        }
    }
}
