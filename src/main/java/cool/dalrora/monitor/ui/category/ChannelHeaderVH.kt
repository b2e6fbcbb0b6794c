/*
 * Keeps the inflated header binding so ChannelHeaderBinder can set its views directly.
 */
package cool.dalrora.monitor.ui.category

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import cool.dingstock.monitor.databinding.ItemChannelHeaderBinding

class ChannelHeaderVH(vb: ItemChannelHeaderBinding) : BaseViewHolder(vb.root) {

    val binding = vb

}
