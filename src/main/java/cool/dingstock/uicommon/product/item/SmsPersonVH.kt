/*
 * Holder of one person row of the SMS registration list, keeping the row's view binding.
 */
package cool.dingstock.uicommon.product.item

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import cool.dingstock.uicommon.databinding.SmsPersonItemLayoutBinding

class SmsPersonVH(val viewBing: SmsPersonItemLayoutBinding) : BaseViewHolder(viewBing.root)
