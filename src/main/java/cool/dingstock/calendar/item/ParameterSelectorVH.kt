/*
 * Holds the parameter selector row binding on a BaseViewHolder.
 */
package cool.dingstock.calendar.item

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import cool.dingstock.uicommon.databinding.ParameterSelectorItemLayoutBinding

class ParameterSelectorVH(viewBinding: ParameterSelectorItemLayoutBinding) : BaseViewHolder(viewBinding.root) {

    val binding = viewBinding
}
