/*
 * Tab titles for a MagicIndicator CommonNavigator with a line under the selected tab: the titles
 * in two sizes (normal, selected), the line's colour, width and offset, the titles' side padding,
 * and a tap callback with the tab's index.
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

class TabNavigatorAdapter(private val titles: List<String>) : CommonNavigatorAdapter() {

    private var selectedColor = Color.BLACK
    private var normalColor = Color.GRAY
    private var lineWidth = 0
    private var lineYOffset = 0
    private var normalSize = 14f
    private var selectedSize = 14f
    private var itemPadding = -1
    private var onTabClick: ((Int) -> Unit)? = null

    /** The selected title's and the line's colour, the line's width (px) and its offset (px). */
    fun setTitleColors(color: Int, lineWidthPx: Int, lineYOffsetPx: Int) {
        selectedColor = color
        lineWidth = lineWidthPx
        lineYOffset = lineYOffsetPx
    }

    fun setTextSizes(normalSp: Float, selectedSp: Float) {
        normalSize = normalSp
        selectedSize = selectedSp
    }

    fun setItemPadding(px: Int) { itemPadding = px }

    fun setOnTabClick(click: (Int) -> Unit) { onTabClick = click }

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
        if (itemPadding >= 0) view.setPadding(itemPadding, 0, itemPadding, 0)
        view.setOnClickListener { onTabClick?.invoke(index) }
        return view
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        indicator.mode = if (lineWidth > 0) LinePagerIndicator.MODE_EXACTLY else LinePagerIndicator.MODE_WRAP_CONTENT
        if (lineWidth > 0) indicator.lineWidth = lineWidth.toFloat()
        indicator.yOffset = lineYOffset.toFloat()
        indicator.setColors(selectedColor)
        return indicator
    }
}
