/*
 * Holds the SMS personal field row binding on a BaseViewHolder.
 */
package cool.dingstock.calendar.item

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import cool.dingstock.uicommon.databinding.SmsPersonFiledItemLayoutBinding

class SmsPersonFiledVH(viewBinding: SmsPersonFiledItemLayoutBinding) : BaseViewHolder(viewBinding.root) {

    val binding = viewBinding
}
