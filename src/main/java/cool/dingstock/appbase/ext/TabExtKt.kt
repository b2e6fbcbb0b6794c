/*
 * Makes a MagicIndicator follow a ViewPager2 one way: the pager's scroll offsets, scroll state and
 * selected page are forwarded to the indicator, which never drives the pager.
 */
package cool.dingstock.appbase.ext

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * 全局扩展函数：bindToViewPager
 * 实现：单向监听 ViewPager2 的页面变动，并将事件转发给 Indicator
 */
fun MagicIndicator.bindToViewPager(viewpager: ViewPager2) {
    // Each call registers another callback, so binding the same pair twice forwards every event
    // twice.
    viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            this@bindToViewPager.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageScrollStateChanged(state: Int) {
            this@bindToViewPager.onPageScrollStateChanged(state)

        }

        override fun onPageSelected(position: Int) {
            this@bindToViewPager.onPageSelected(position)
        }
    })
}
