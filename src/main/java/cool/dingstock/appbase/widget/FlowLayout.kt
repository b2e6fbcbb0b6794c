/*
 * Lays children out left to right and wraps to a new row when the next child would not fit the
 * measured width. onMeasure measures the visible children, groups them into rows and records each
 * row's height in shared lists. onLayout then only reads those lists to place the children, so it
 * depends on the last measure pass. Both spacings come from XML attributes, with fallback
 * defaults.
 */
package cool.dingstock.appbase.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import cool.dingstock.appbase.R
import cool.dingstock.appbase.ext.pxToDp
import kotlin.properties.Delegates

/**
 * 瀑布式流式布局
 */
class FlowLayout @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attributeSet, defStyleAttr) {

    /**
     * Each inner list is one row of children in layout order. Its index matches rowHeights.
     */
    val rows = mutableListOf<MutableList<View>>()
    /**
     * Height of the tallest child in each row, used by onLayout to advance to the next row.
     */
    private val rowHeights = arrayListOf<Int>()

    private var mVerticalSpacing by Delegates.notNull<Int>()
    private var mHorizontalSpacing by Delegates.notNull<Int>()

    init {
        val array =
            context.obtainStyledAttributes(attributeSet, R.styleable.FlowLayout)
        mHorizontalSpacing =
            array.getDimension(R.styleable.FlowLayout_horizontal_spacing, 10f.pxToDp())
                .toInt()
        mVerticalSpacing =
            array.getDimension(R.styleable.FlowLayout_vertical_spacing, 8f.pxToDp())
                .toInt()

        array.recycle()


    }


    /**
     * Called at the start of every measure pass so rows from an earlier pass do not pile up.
     */
    fun clearRows() {
        rows.clear()
        rowHeights.clear()
    }


    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val size = rows.size

        var left = paddingLeft

        var top = paddingTop

        //循环所有的行
        for (i in 0 until size) {
            val viewList = rows[i]
            val height = rowHeights[i]
            //布局每行中的子view
            for (j in viewList.indices) {
                val v = viewList[j]
                val rc = left + v.measuredWidth
                //col的右边界 = col左边界+view的宽高
                v.layout(left, top, rc, top + v.measuredHeight)
                // The next child starts one horizontal spacing past this child's right edge.
                left = rc + mHorizontalSpacing
            }

            // Rows stack by the stored row height, not each child's own height, so shorter
            // children stay aligned to the row's top.
            top = top + height + mVerticalSpacing

            left = paddingLeft

        }

    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        //先清空列表
        clearRows()

        val widMeasure = View.MeasureSpec.getSize(widthMeasureSpec)
        val heightMeasure = View.MeasureSpec.getSize(heightMeasureSpec)

        var wrapHeight = 0
        var maxWidth = 0

        var viewWidth = 0
        var viewHeight = 0
        var rowWidth = 0
        var rowHeight = 0
        var viewList = mutableListOf<View>()
        val cCount = childCount

        for (i in 0 until cCount) {
            val view = getChildAt(i)

            val params = view.layoutParams
            if (view.visibility != VISIBLE) continue
            view.measure(
                getChildMeasureSpec(
                    widthMeasureSpec,
                    paddingLeft + paddingRight,
                    params.width
                ),
                getChildMeasureSpec(
                    heightMeasureSpec,
                    paddingTop + paddingBottom,
                    params.height
                )
            )
            //获取子view的宽度和高度
            viewWidth = view.measuredWidth
            viewHeight = view.measuredHeight

            // rowWidth already holds a trailing spacing for each child. For example, with width
            // 300, spacing 10 and 100-pixel children, rowWidth is 220 after two children, and 100
            // + 220 + 10 = 330 > 300 starts a new row.
            if (viewWidth + rowWidth + mHorizontalSpacing > widMeasure) {

                rows.add(viewList)
                rowHeights.add(rowHeight)

                //累计高度
                wrapHeight += (rowHeight + mVerticalSpacing)
                //累计最大宽度
                maxWidth = Math.max(maxWidth, rowWidth + mHorizontalSpacing)

                viewList = mutableListOf()
                rowWidth = 0
                rowHeight = 0

            }
            viewList.add(view)
            //不超过屏幕宽度时累加宽度
            rowWidth += (viewWidth + mHorizontalSpacing)
            //获取行内最大高度作为行高
            rowHeight = Math.max(rowHeight, viewHeight)
            // The final row is never closed by the wrap check, so it is flushed here when the last
            // visible child is reached. No vertical spacing is added after it.
            if ((i + 1 until cCount).none { getChildAt(it).visibility == VISIBLE }) {
                rows.add(viewList)
                rowHeights.add(rowHeight)
                //累加行高
                wrapHeight += rowHeight
                //比较 取最大宽度
                maxWidth = Math.max(maxWidth, mHorizontalSpacing + rowWidth)
            }
        }

        // With an EXACTLY spec, the given size is used. Otherwise the width and height are the
        // ones accumulated from the rows, with the vertical padding added to the height.
        val newWidth = if (View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.EXACTLY)
            widMeasure else maxWidth
        val newHeight = if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.EXACTLY)
            heightMeasure else wrapHeight + paddingTop + paddingBottom
        setMeasuredDimension(newWidth, newHeight)
    }


    companion object {
        const val TAG = "FlowLayout"
    }
}
