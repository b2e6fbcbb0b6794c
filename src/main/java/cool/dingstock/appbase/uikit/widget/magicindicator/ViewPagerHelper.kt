/*
 * Connects a ViewPager to a MagicIndicator with a page change listener that forwards all three
 * pager callbacks unchanged. The listener is added and not kept, so binding the same pair twice
 * delivers every event twice.
 */
package cool.dingstock.appbase.uikit.widget.magicindicator

import androidx.viewpager.widget.ViewPager

object ViewPagerHelper {

    /**
     * @param magicIndicator  MagicIndicator
     * @param viewPager ViewPager
     */
    fun bind(
            magicIndicator: MagicIndicator,
            viewPager: ViewPager
    ) {
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                magicIndicator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                    position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                magicIndicator.onPageSelected(position)
            }
        })
    }
}
