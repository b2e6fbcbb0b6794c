/*
 * Tab titles for a MagicIndicator CommonNavigator: the titles in two colours and sizes (normal,
 * selected), a line indicator under the selected one, and a tap callback with the tab's index.
 */
package navigator

import android.content.Context
import android.graphics.Color
import cool.dingstock.appbase.widget.tablayout.ScaleTitleNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

open class TitleNavigatorAdapter(private val titles: List<String>) : ScaleTitleNavigatorAdapter(14f, 14f) {

    private var normalColor = Color.GRAY
    private var selectedColor = Color.BLACK
    private var lineHeight = 0f
    private var indicatorColor = Color.BLACK
    private var indicatorWidth = 0
    private var indicatorYOffset = 0

    fun setNormalColor(color: Int) { normalColor = color }

    fun setSelectedColor(color: Int) { selectedColor = color }

    fun setLineHeight(px: Float) { lineHeight = px }

    /** The line under the selected title: its colour, width (px) and offset from the bottom (px). */
    fun setIndicator(color: Int, widthPx: Int, yOffsetPx: Int) {
        indicatorColor = color
        indicatorWidth = widthPx
        indicatorYOffset = yOffsetPx
    }

    fun setOnItemClick(click: (Int) -> Unit) { onTitleClick = click }

    override fun getCount(): Int = titles.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView =
        scaleTitleView(context, index, titles[index], normalColor, selectedColor)

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        indicator.mode = if (indicatorWidth > 0) LinePagerIndicator.MODE_EXACTLY else LinePagerIndicator.MODE_WRAP_CONTENT
        if (indicatorWidth > 0) indicator.lineWidth = indicatorWidth.toFloat()
        if (lineHeight > 0) indicator.lineHeight = lineHeight
        indicator.yOffset = indicatorYOffset.toFloat()
        indicator.setColors(indicatorColor)
        return indicator
    }
}
