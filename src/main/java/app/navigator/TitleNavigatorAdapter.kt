/*
 * Supplies a MagicIndicator CommonNavigator with one bold text title per stored string and a
 * rounded WrapPagerIndicator behind the selected title. Callers push titles through updateTitles,
 * which replaces the list and calls notifyDataSetChanged so the navigator rebuilds its views
 * through getCount and getTitleView. Taps on a title are passed to onItemClickListener with its
 * index and text.
 */
package app.navigator

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import cool.dingstock.appbase.R
import cool.dingstock.appbase.ext.dpToPx
import cool.dingstock.lib_base.util.ScreenUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class TitleNavigatorAdapter(
    val titleSize: Float = 14f,
    val normalColor: Int = R.color.c6a7181,
    val selectedColor: Int = R.color.white,
    val indicatorBgColor: Int = R.color.color_272727_dark,
    val indicatorRadius: Float = 6f,
    val unSelectedBgColor: Int = R.color.transparent
) : CommonNavigatorAdapter() {
    // 标题列表
    private val titles = mutableListOf<String>()

    // 点击事件回调
    var onItemClickListener: ((index: Int, title: String) -> Unit)? = null
    override fun getCount(): Int {
        return titles.size
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        return SimplePagerTitleView(context).apply {
            val typeface =
                if (isSelected) Typeface.defaultFromStyle(Typeface.BOLD)
                else Typeface.defaultFromStyle(Typeface.BOLD)
            text = titles[index]
            setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize)
            // The title view's own normal and selected colors come from this adapter's color
            // resources; the selected one stays readable on the indicator behind it.
            normalColor = context.getColor(this@TitleNavigatorAdapter.normalColor)
            selectedColor = context.getColor(this@TitleNavigatorAdapter.selectedColor)
            setTypeface(typeface)
            setOnClickListener {
                // The index is captured per view and titles is read at click time, so the title
                // comes from the current list.
                onItemClickListener?.invoke(index, titles[index])
            }
        }
    }

    override fun getIndicator(context: Context?): IPagerIndicator {
        val indicator = WrapPagerIndicator(context)
        // indicatorBgColor is a color resource id, resolved against the indicator's resources
        // here.
        indicator.fillColor = indicator.resources.getColor(indicatorBgColor)
        indicator.roundRadius = indicatorRadius.dpToPx()
        // Example: a 1080 px screen where 94 dp converts to 282 px gives (1080 - 282) / 4 = 199.5,
        // truncated to 199.
        indicator.horizontalPadding =
            (ScreenUtil.getScreenWidth(context) - 94.dpToPx()).div(4F).toInt()
        return indicator
    }

    /**
     * Clearing first makes this a full replacement, not an append; an empty list leaves getCount
     * at zero.
     */
    fun updateTitles(titleList: List<String>) {
        titles.clear()
        this.titles.addAll(titleList)
        notifyDataSetChanged()
    }
}
