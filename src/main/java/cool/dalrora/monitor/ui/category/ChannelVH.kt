/*
 * Keeps the inflated row binding so ChannelCell can reach every view directly.
 */
package cool.dalrora.monitor.ui.category

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import cool.dingstock.monitor.databinding.ItemPushManagerBinding

class ChannelVH(vb: ItemPushManagerBinding) : BaseViewHolder(vb.root) {

    val binding = vb

}
