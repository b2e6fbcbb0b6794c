/*
 * Extension helpers for touch and scroll handling. They hit-test a screen point against views,
 * search a view tree depth-first for a child that contains the point or can scroll, and clamp
 * numbers. They also resize views, clip views to rounded corners, and end an in-progress touch on
 * a view. Every search works in raw screen coordinates, so callers must pass MotionEvent raw
 * values rather than view-local ones.
 */
package cool.dingstock.appbase.customerview.scroll

import android.graphics.Outline
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.core.view.NestedScrollingChild

/**
 * True only for views implementing NestedScrollingChild that can still move left or right; plain
 * views that scroll without that interface are ignored.
 */
fun View.isHorizontallyScrollable(): Boolean {
    return this is NestedScrollingChild && (canScrollHorizontally(1) || canScrollHorizontally(-1))
}

fun View.isVerticallyScrollable(): Boolean {
    return this is NestedScrollingChild && (canScrollVertically(1) || canScrollVertically(-1))
}

fun <T : Number> T.clampNumber(min: T, max: T): T = when {
    toDouble() < min.toDouble() -> min
    toDouble() > max.toDouble() -> max
    else -> this
}

/**
 * Checks only direct children, not grandchildren, and returns the first one in child index order
 * whose screen bounds contain the point.
 */
fun ViewGroup.findChildUnder(rawX: Float, rawY: Float): View? {
    return findChildByPredicate(false) { child ->
        return@findChildByPredicate child.isPointInView(rawX, rawY)
    }
}

/**
 * 寻找满足要求的子View
 * @param predict Function1<[@kotlin.ParameterName] View, Boolean>
 * @return View?
 */
fun ViewGroup.findChildByPredicate(recursive: Boolean, predict: (View) -> Boolean): View? {
    // Depth-first in child index order: a child is tested before its descendants, and recursion
    // happens only when the child itself fails the predicate.
    for (i in 0 until childCount) {
        val child = getChildAt(i)
        if (predict(child)) {
            return child
        } else if (recursive && child is ViewGroup) {
            val result = child.findChildByPredicate(true, predict)
            if (result != null) return result
        }
    }
    return null
}

/**
 * Descends only into children under the point, so the result is the first nested-scrolling view
 * along that path that can move horizontally.
 */
fun ViewGroup.findHorizontalScrollTarget(rawX: Float, rawY: Float): View? {
    for (i in 0 until childCount) {
        val child = getChildAt(i)
        if (child.isPointInView(rawX, rawY)) {
            if (child.isHorizontallyScrollable()) {
                return child
            } else if (child is ViewGroup) {
                val result = child.findHorizontalScrollTarget(rawX, rawY)
                if (result != null) return result
            }
        }
    }
    return null
}

/**
 * Unlike the other searches this tests the receiver itself first; direction follows
 * canScrollVertically, negative for up and positive for down.
 */
fun View.findVerticalScrollTargetInDirection(rawX: Float, rawY: Float, direction: Int): View? {
    var result: View? = null
    if (isPointInView(rawX, rawY)) {
        if (canScrollVertically(direction)) {
            result = this
        } else if (this is ViewGroup) {
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                result = child.findVerticalScrollTargetInDirection(rawX, rawY, direction)
                if (result != null) return result
            }
        }
    }
    return result
}

/**
 * Same walk as the horizontal search but for vertical movement, ignoring which direction is still
 * available.
 */
fun ViewGroup.findVerticalScrollTarget(rawX: Float, rawY: Float): View? {
    for (i in 0 until childCount) {
        val child = getChildAt(i)
        if (child.isPointInView(rawX, rawY)) {
            if (child.isVerticallyScrollable()) {
                return child
            } else if (child is ViewGroup) {
                val result = child.findVerticalScrollTarget(rawX, rawY)
                if (result != null) return result
            }
        }
    }
    return null
}

/**
 * Bounds are inclusive on all sides and the point is truncated to Int, so a touch exactly on the
 * right or bottom edge counts as inside.
 */
fun View.isPointInView(rawX: Float, rawY: Float): Boolean {
    val location = IntArray(2)
    getLocationOnScreen(location)
    val left = location[0]
    val right = left + width
    val top = location[1]
    val bottom = top + height
    return rawX.toInt() in left..right && rawY.toInt() in top..bottom
}

/**
 * If layoutParams is null the size is left unchanged and only a layout pass is requested.
 */
fun View.setViewSize(width: Int, height: Int) {
    layoutParams?.width = width
    layoutParams?.height = height
    requestLayout()
}

// 设置圆角
fun View.setRoundCorners(radius: Float) {
    clipToOutline = true
    // The outline reads the view's size each time it is queried, so the rounding follows later
    // size changes.
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
}

/**
 * Sends a synthetic ACTION_DOWN followed by ACTION_CANCEL on the same event, so any gesture the
 * view tracks is closed with a cancel; the event is recycled afterwards.
 */
fun View.cancelTouch() {
    val e = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
            MotionEvent.ACTION_DOWN, (left + right) / 2f, (top + bottom) / 2f, 0)
    dispatchTouchEvent(e)
    e.action = MotionEvent.ACTION_CANCEL
    dispatchTouchEvent(e)
    e.recycle()
}
