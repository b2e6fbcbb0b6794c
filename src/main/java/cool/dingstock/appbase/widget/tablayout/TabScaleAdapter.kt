/*
 * MagicIndicator titles over a live list of tab names (the box store's tabs): the selected title
 * grows to its selected size, a line indicator sits under it. refresh() re-reads the list.
 */
package cool.dingstock.appbase.widget.tablayout

import android.content.Context
import android.graphics.Color
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * Titles start at 14sp and grow to 16sp when selected. The list is held, not copied, so a caller
 * can change it and call refresh() to rebuild the titles from its current size.
 */
class TabScaleAdapter(private val titles: List<String>) : ScaleTitleNavigatorAdapter(14f, 16f) {

    private var normalColor = Color.parseColor("#8F94A3")
    private var selectedColor = Color.parseColor("#25262A")
    /**
     * null makes the indicator take selectedColor, as it stands when the indicator is built.
     */
    private var indicatorColor: Int? = null
    private var indicatorWidthPx = -1
    private var indicatorHeightPx = -1

    fun setTabPadding(paddingPx: Int) {
        titlePaddingPx = paddingPx
    }

    /**
     * The colour setters only store the value; titles built earlier keep their old colours until
     * refresh() or applyStyle() rebuilds them.
     */
    fun setNormalColor(color: Int) {
        normalColor = color
    }

    fun setSelectedColor(color: Int) {
        selectedColor = color
    }

    /**
     * Width and height are in px; getIndicator falls back to 12dp and 3dp for any value of 0 or
     * less.
     */
    fun setIndicatorStyle(color: Int, widthPx: Int, heightPx: Int) {
        indicatorColor = color
        indicatorWidthPx = widthPx
        indicatorHeightPx = heightPx
    }

    /** Selected titles are drawn bold. */
    fun applyStyle() {
        boldSelected = true
        // notifyDataSetChanged makes the navigator build its titles again.
        notifyDataSetChanged()
    }

    fun setOnTabClickListener(listener: (Int) -> Unit) {
        onTitleClick = listener
    }

    fun refresh() = notifyDataSetChanged()

    override fun getCount(): Int = titles.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView =
        scaleTitleView(context, index, titles[index], normalColor, selectedColor)

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        indicator.mode = LinePagerIndicator.MODE_EXACTLY
        indicator.lineWidth = (if (indicatorWidthPx > 0) indicatorWidthPx else UIUtil.dip2px(context, 12.0)).toFloat()
        indicator.lineHeight = (if (indicatorHeightPx > 0) indicatorHeightPx else UIUtil.dip2px(context, 3.0)).toFloat()
        // The radius is fixed at 1.5dp, half the default 3dp height, which fully rounds the ends
        // at that height.
        indicator.roundRadius = UIUtil.dip2px(context, 1.5).toFloat()
        indicator.setColors(indicatorColor ?: selectedColor)
        return indicator
    }
}
