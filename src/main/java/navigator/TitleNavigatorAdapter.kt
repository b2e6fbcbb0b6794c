/*
 * Tab titles for a MagicIndicator CommonNavigator: the titles in two colours and sizes (normal,
 * selected), a line indicator under the selected one, and a tap callback with the tab's index.
 */
package navigator

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class TitleNavigatorAdapter(private val titles: List<String>) : CommonNavigatorAdapter() {

    private var normalColor = Color.GRAY
    private var selectedColor = Color.BLACK
    private var normalSize = 14f
    private var selectedSize = 14f
    private var lineHeight = 0f
    private var indicatorColor = Color.BLACK
    private var indicatorWidth = 0
    private var indicatorYOffset = 0
    private var onItemClick: ((Int) -> Unit)? = null

    fun setNormalColor(color: Int) { normalColor = color }

    fun setSelectedColor(color: Int) { selectedColor = color }

    fun setTextSize(normalSp: Float, selectedSp: Float) {
        normalSize = normalSp
        selectedSize = selectedSp
    }

    fun setLineHeight(px: Float) { lineHeight = px }

    /** The line under the selected title: its colour, width (px) and offset from the bottom (px). */
    fun setIndicator(color: Int, widthPx: Int, yOffsetPx: Int) {
        indicatorColor = color
        indicatorWidth = widthPx
        indicatorYOffset = yOffsetPx
    }

    fun setOnItemClick(click: (Int) -> Unit) { onItemClick = click }

    override fun getCount(): Int = titles.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val view = object : SimplePagerTitleView(context) {
            override fun onSelected(index: Int, totalCount: Int) {
                super.onSelected(index, totalCount)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, selectedSize)
            }

            override fun onDeselected(index: Int, totalCount: Int) {
                super.onDeselected(index, totalCount)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, normalSize)
            }
        }
        view.text = titles[index]
        view.normalColor = normalColor
        view.selectedColor = selectedColor
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, normalSize)
        view.setOnClickListener { onItemClick?.invoke(index) }
        return view
    }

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
