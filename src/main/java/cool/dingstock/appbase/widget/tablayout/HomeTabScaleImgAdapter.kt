/*
 * MagicIndicator titles over the home sale tabs (TabItem: type, icon, name): the selected title
 * grows to its selected size, a line indicator sits under it. Colors are public so a page can
 * repaint the strip (notifyDataSetChanged) with new ones.
 */
package cool.dingstock.appbase.widget.tablayout

import android.content.Context
import android.util.TypedValue
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class HomeTabScaleImgAdapter(private val items: List<TabItem>?) : CommonNavigatorAdapter() {

    class TabItem {
        var type: String? = null
        var icon: String? = null
        var name: String? = null
    }

    var normalColor = 0
    var selectedColor = 0
    private var normalTextSize = 14f
    private var selectedTextSize = 16f
    private var textPaddingPx = -1
    private var indicatorColor = 0
    private var indicatorWidthPx = -1
    private var indicatorRadiusPx = -1f
    private var onItemClick: ((Int) -> Unit)? = null

    fun setTextSize(normalSp: Float, selectedSp: Float) {
        normalTextSize = normalSp
        selectedTextSize = selectedSp
    }

    fun setTextPadding(paddingPx: Int) {
        textPaddingPx = paddingPx
    }

    fun setIndicatorStyle(color: Int, width: Int, radius: Int) {
        indicatorColor = color
        indicatorWidthPx = width
        indicatorRadiusPx = radius.toFloat()
    }

    fun setOnItemClick(listener: (Int) -> Unit) {
        onItemClick = listener
    }

    override fun getCount(): Int = items?.size ?: 0

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val titleView = object : SimplePagerTitleView(context) {
            override fun onSelected(index: Int, totalCount: Int) {
                super.onSelected(index, totalCount)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, selectedTextSize)
            }

            override fun onDeselected(index: Int, totalCount: Int) {
                super.onDeselected(index, totalCount)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, normalTextSize)
            }
        }
        titleView.text = items?.get(index)?.name
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, normalTextSize)
        titleView.normalColor = normalColor
        titleView.selectedColor = selectedColor
        if (textPaddingPx >= 0) titleView.setPadding(textPaddingPx, 0, textPaddingPx, 0)
        titleView.setOnClickListener { onItemClick?.invoke(index) }
        return titleView
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        indicator.mode = LinePagerIndicator.MODE_EXACTLY
        indicator.lineWidth = (if (indicatorWidthPx > 0) indicatorWidthPx else UIUtil.dip2px(context, 10.0)).toFloat()
        indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
        indicator.roundRadius = if (indicatorRadiusPx >= 0) indicatorRadiusPx else UIUtil.dip2px(context, 1.5).toFloat()
        indicator.setColors(indicatorColor)
        return indicator
    }
}
