/*
 * A row of page dots under an image pager (box goods details): setCount makes one dot per page,
 * setProgress moves the highlight with the pager's scroll (position plus the fraction scrolled).
 */
package cool.dingstock.appbase.customerview.indicator

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import kotlin.math.roundToInt

class IndicatorGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val dotSize = (6 * resources.displayMetrics.density).roundToInt()
    private val selectedColor = Color.parseColor("#25262A")
    private val normalColor = Color.parseColor("#D8DADF")

    var selectedIndex = 0
        private set

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    fun setCount(count: Int) {
        removeAllViews()
        for (i in 0 until count) {
            addView(View(context).apply {
                layoutParams = LayoutParams(dotSize, dotSize).apply { setMargins(dotSize / 2, 0, dotSize / 2, 0) }
            })
        }
        select(selectedIndex.coerceAtMost((count - 1).coerceAtLeast(0)))
    }

    /** offset: the fraction of the next page shown; past half the next dot is the selected one. */
    fun setProgress(offset: Float, position: Int) {
        select(if (offset > 0.5f) position + 1 else position)
    }

    private fun select(index: Int) {
        if (childCount == 0) return
        selectedIndex = index.coerceIn(0, childCount - 1)
        for (i in 0 until childCount) {
            getChildAt(i).background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(if (i == selectedIndex) selectedColor else normalColor)
            }
        }
    }
}
