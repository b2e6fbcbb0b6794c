/*
 * Holds the SMS parameter option row binding on a BaseViewHolder.
 */
package cool.dingstock.calendar.item

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import cool.dingstock.uicommon.databinding.SmsParameterOptionsItemLayoutBinding

class SmsParameterOptionsVH(viewBinding: SmsParameterOptionsItemLayoutBinding) : BaseViewHolder(viewBinding.root) {

    val binding = viewBinding
}
