/*
 * MagicIndicator navigator adapter whose titles are text that grows from its normal size to its
 * selected size (sp) while selected, and is drawn bold then when boldSelected is set. The side
 * padding (px, none when negative) and the tap callback (the title's index) are kept here; a
 * subclass gives each title its text and colours through scaleTitleView and makes its own
 * indicator.
 */
package cool.dingstock.appbase.widget.tablayout

import android.content.Context
import android.util.TypedValue
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

abstract class ScaleTitleNavigatorAdapter(normalSp: Float, selectedSp: Float) : CommonNavigatorAdapter() {

    protected var normalTextSize = normalSp
    protected var selectedTextSize = selectedSp
    protected var boldSelected = false
    protected var titlePaddingPx = -1
    protected var onTitleClick: ((Int) -> Unit)? = null

    fun setTextSize(normalSp: Float, selectedSp: Float) {
        normalTextSize = normalSp
        selectedTextSize = selectedSp
    }

    /** The title at index, showing text in the two colours. */
    protected fun scaleTitleView(
        context: Context,
        index: Int,
        text: CharSequence?,
        normalColor: Int,
        selectedColor: Int
    ): IPagerTitleView {
        val titleView = object : SimplePagerTitleView(context) {
            override fun onSelected(index: Int, totalCount: Int) {
                super.onSelected(index, totalCount)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, selectedTextSize)
                paint.isFakeBoldText = boldSelected
            }

            override fun onDeselected(index: Int, totalCount: Int) {
                super.onDeselected(index, totalCount)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, normalTextSize)
                paint.isFakeBoldText = false
            }
        }
        titleView.text = text
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, normalTextSize)
        titleView.normalColor = normalColor
        titleView.selectedColor = selectedColor
        if (titlePaddingPx >= 0) titleView.setPadding(titlePaddingPx, 0, titlePaddingPx, 0)
        titleView.setOnClickListener { onTitleClick?.invoke(index) }
        return titleView
    }
}
