/*
 * Hosts a single pager navigator view that fills this frame, and forwards pager events to it.
 * ViewPagerHelper calls the three onPage methods, and they do nothing while no navigator is set.
 */
package cool.dingstock.appbase.uikit.widget.magicindicator

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import cool.dingstock.appbase.uikit.widget.magicindicator.abs.IPagerNavigator

/**
 * 扩展ViewPager的指示器
 */
class MagicIndicator @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Swapping navigators detaches the old one and removes every child view first. A value that is
     * not a View is stored and still gets events, but it is never added or told it is attached.
     */
    var mNavigator: IPagerNavigator? = null
        set(value) {
            field?.onDetachFromMagicIndicator()
            field = value
            removeAllViews()
            if (value is View) {
                val lp = LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT
                )
                this.addView(field as View, lp)
                // Attach is signalled only after the view has been added, so the navigator already
                // has this frame as its parent.
                field?.onAttachToMagicIndicator()
            }
        }

    fun onPageScrollStateChanged(state: Int) {
        if (mNavigator != null) {
            mNavigator!!.onPageScrollStateChanged(state)
        }
    }

    fun onPageScrolled(
            position: Int, positionOffset: Float, positionOffsetPixels: Int
    ) {
        if (mNavigator != null) {
            mNavigator!!.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }
    }

    fun onPageSelected(position: Int) {
        if (mNavigator != null) {
            mNavigator!!.onPageSelected(position)
        }
    }
}
