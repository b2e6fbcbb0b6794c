/*
 * Shows a filter bar with a month label and a filter button. It passes taps on either to optional
 * callbacks. Callers set the shown month, the filter's highlight and whether the filter button is
 * visible.
 */
package cool.dingstock.uikit.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import cool.dingstock.appbase.R
import cool.dingstock.appbase.databinding.BrandFilterLayoutBinding
import cool.dingstock.appbase.entity.bean.common.DateBean
import cool.dingstock.appbase.util.setTintedImageResourceFromColorRes
import cool.dingstock.lib_base.util.DateUtils

class FilterView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attributeSet) {

    /**
     * Inflating with attach set to true adds the layout to this view and returns this view, which
     * the binding then wraps.
     */
    private val rootView: View = LayoutInflater.from(context).inflate(R.layout.brand_filter_layout,this,true)
    private val binding: BrandFilterLayoutBinding = BrandFilterLayoutBinding.bind(rootView)
    /**
     * Each tap calls its callback. A null callback means the tap does nothing.
     */
    var filterMonthClick:(()->Any)? = null
    var filterInfoClick:(()->Any)? = null
    var currentShowTime:Long = 0L
    init {
       binding.apply {
           filterLayoutMonth.setOnClickListener {
               filterMonthClick?.invoke()
           }

           layoutFilterInfo.setOnClickListener {
               filterInfoClick?.invoke()
           }
       }
    }

    /**
     * The selected state drives the background, and the filter icon is tinted blue when selected
     * and dark grey when not.
     */
    fun selectedFilter(selected: Boolean){
        binding.layoutFilterInfo.setSelected(selected)
        if (selected) {
            binding.filterIv.setTintedImageResourceFromColorRes(R.drawable.dalrora_svg_filter,R.color.color_blue)
        } else {
            binding.filterIv.setTintedImageResourceFromColorRes(R.drawable.dalrora_svg_filter,R.color.color_25262a)
        }
    }

    /**
     * Only this setter records the timestamp. The month-only update below changes the text but
     * leaves the stored time as it was.
     */
    fun setupTimeDate(timestamp: Long) {
        binding.tvDate.text = DateUtils.getMonth(timestamp) + "月";
        currentShowTime = timestamp
    }

    fun updateMonth(dateBean: DateBean){
        binding.tvDate.text = "${dateBean.month}月";
    }

    fun hideFilterInfo() {
        binding.layoutFilterInfo.visibility = View.GONE;
    }

    fun showFilterInfo() {
        binding.layoutFilterInfo.visibility = View.VISIBLE;
    }

}
