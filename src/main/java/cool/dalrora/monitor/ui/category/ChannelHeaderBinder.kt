/*
 * Binds header rows whose item is a plain String. Each new holder inflates its own header layout
 * without attaching it to the parent, and convert writes the string into categoryName.
 */
package cool.dalrora.monitor.ui.category

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.BaseItemBinder
import cool.dingstock.monitor.databinding.ItemChannelHeaderBinding

class ChannelHeaderBinder : BaseItemBinder<String, ChannelHeaderVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelHeaderVH {
        val binding = ItemChannelHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChannelHeaderVH(binding)
    }

    override fun convert(holder: ChannelHeaderVH, data: String) {
        holder.binding.categoryName.text = data
    }

}
