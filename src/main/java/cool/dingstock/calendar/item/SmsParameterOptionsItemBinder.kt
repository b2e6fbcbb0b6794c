/*
 * Shows SMS parameter options as one text row each, through the shared item-binder base: a new
 * holder wraps an inflated layout binding, and binding copies an entity's string and its selected
 * flag onto that holder's text view.
 */
package cool.dingstock.calendar.item

import android.view.LayoutInflater
import android.view.ViewGroup

import cool.dingstock.appbase.adapter.itembinder.DcBaseItemBinder
import cool.dingstock.appbase.entity.bean.calendar.SmsParameterOptionsEntity
import cool.dingstock.uicommon.databinding.SmsParameterOptionsItemLayoutBinding

class SmsParameterOptionsItemBinder :
    DcBaseItemBinder<SmsParameterOptionsEntity<String>, SmsParameterOptionsVH>() {


    /**
     * The layout is inflated without attaching it to the parent, as a recycler view requires for
     * its item views.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SmsParameterOptionsVH {
        val binding = SmsParameterOptionsItemLayoutBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return SmsParameterOptionsVH(binding)
    }

    override fun bindItem(holder: SmsParameterOptionsVH, data: SmsParameterOptionsEntity<String>) {
        holder.binding.textView.text = data.data
        // Selection appears only through the view's selected state, so any selected styling must
        // come from the layout's resources.
        holder.binding.textView.isSelected = data.selected
    }

}
