/*
 * ViewPager whose pages change only from code (setCurrentItem): swipes are ignored unless
 * isScrollable is turned on.
 */
package cool.dingstock.appbase.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NoScrollViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    /** When true the pager follows swipes like a plain ViewPager. */
    var isScrollable: Boolean = false

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean =
        isScrollable && super.onInterceptTouchEvent(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean =
        isScrollable && super.onTouchEvent(ev)
}
