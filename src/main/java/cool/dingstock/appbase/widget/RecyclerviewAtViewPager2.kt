/*
 * A RecyclerView placed inside a ViewPager2 page: while the finger moves mostly along this list's
 * own scroll direction and the list can still scroll that way, it keeps the pager from taking the
 * gesture, so a horizontal chip row scrolls instead of turning the page.
 */
package cool.dingstock.appbase.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class RecyclerviewAtViewPager2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var startX = 0f
    private var startY = 0f

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - startX
                val dy = ev.y - startY
                if (abs(dx) > touchSlop || abs(dy) > touchSlop) {
                    val lm = layoutManager
                    val horizontal = lm?.canScrollHorizontally() == true
                    val alongList = if (horizontal) abs(dx) > abs(dy) else abs(dy) > abs(dx)
                    val canMove = if (horizontal) canScrollHorizontally(if (dx > 0) -1 else 1)
                    else canScrollVertically(if (dy > 0) -1 else 1)
                    parent?.requestDisallowInterceptTouchEvent(alongList && canMove)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> parent?.requestDisallowInterceptTouchEvent(false)
        }
        return super.dispatchTouchEvent(ev)
    }
}
