/*
 * Binds a parameter selector row. The title shows the entry's name and the value view shows either
 * the chosen value or the placeholder "请选择". The value view is grey for the placeholder and dark
 * for a chosen value.
 */
package cool.dingstock.calendar.item

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import cool.dingstock.appbase.adapter.itembinder.DcBaseItemBinder
import cool.dingstock.appbase.entity.bean.calendar.SmsParameterSelectorEntity
import cool.dingstock.uicommon.R
import cool.dingstock.uicommon.databinding.ParameterSelectorItemLayoutBinding

/**
 * 参数选择
 */
class ParameterSelectorItemBinder : DcBaseItemBinder<SmsParameterSelectorEntity, ParameterSelectorVH>() {
    override fun onConvert(holder: ParameterSelectorVH, data: SmsParameterSelectorEntity) {
        holder.binding.title.setText(data.name)
        // TextUtils.isEmpty treats null and "" alike, so both show the placeholder.
        holder.binding.valueTv.setText(if (!TextUtils.isEmpty(data.value)) data.value else "请选择")
        // The same emptiness test picks the colour, so the placeholder text and its lighter colour
        // always appear together.
        holder.binding.valueTv.setTextColor(ContextCompat.getColor(context, if (TextUtils.isEmpty(data.value)) R.color.color_text_black4 else R.color.color_text_black1))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParameterSelectorVH {
        val binding = ParameterSelectorItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        return ParameterSelectorVH(binding)
    }
}
