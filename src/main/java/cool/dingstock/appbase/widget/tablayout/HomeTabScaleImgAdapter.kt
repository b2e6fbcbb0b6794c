/*
 * MagicIndicator titles over the home sale tabs (TabItem: type, icon, name): the selected title
 * grows to its selected size, a line indicator sits under it. Colors are public so a page can
 * repaint the strip (notifyDataSetChanged) with new ones.
 */
package cool.dingstock.appbase.widget.tablayout

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * Titles start at 14sp and grow to 16sp when selected; a null list gives no tabs.
 */
class HomeTabScaleImgAdapter(private val items: List<TabItem>?) : ScaleTitleNavigatorAdapter(14f, 16f) {

    class TabItem {
        var type: String? = null
        var icon: String? = null
        var name: String? = null
    }

    /**
     * Both colours stay 0, which is fully transparent, until a caller sets them. Title views read
     * them only when they are built, so a change needs notifyDataSetChanged.
     */
    var normalColor = 0
    var selectedColor = 0
    private var indicatorColor = 0
    /**
     * -1 means unset. getIndicator falls back to 10dp for any width of 0 or less, and to a 1.5dp
     * radius for any negative radius, so a radius of 0 gives square ends.
     */
    private var indicatorWidthPx = -1
    private var indicatorRadiusPx = -1f

    fun setTextPadding(paddingPx: Int) {
        titlePaddingPx = paddingPx
    }

    /**
     * Width and radius are in px and are read when the navigator next builds its indicator.
     */
    fun setIndicatorStyle(color: Int, width: Int, radius: Int) {
        indicatorColor = color
        indicatorWidthPx = width
        indicatorRadiusPx = radius.toFloat()
    }

    fun setOnItemClick(listener: (Int) -> Unit) {
        onTitleClick = listener
    }

    override fun getCount(): Int = items?.size ?: 0

    override fun getTitleView(context: Context, index: Int): IPagerTitleView =
        scaleTitleView(context, index, items?.get(index)?.name, normalColor, selectedColor)

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        // MODE_EXACTLY draws the line at lineWidth whatever the title's width; its height is fixed
        // at 3dp.
        indicator.mode = LinePagerIndicator.MODE_EXACTLY
        indicator.lineWidth = (if (indicatorWidthPx > 0) indicatorWidthPx else UIUtil.dip2px(context, 10.0)).toFloat()
        indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
        indicator.roundRadius = if (indicatorRadiusPx >= 0) indicatorRadiusPx else UIUtil.dip2px(context, 1.5).toFloat()
        indicator.setColors(indicatorColor)
        return indicator
    }
}
