/*
 * Binds a DataCollectionEntity into a list row: onCreateViewHolder inflates
 * ItemDataCollectionBinding into a PagViewHolder, and convert later fills that holder's binding
 * with the entity's name and number as text and its cover image.
 */
package cool.dingstock.mine.itemView

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.BaseItemBinder
import cool.dingstock.appbase.entity.bean.circle.DataCollectionEntity
import cool.dingstock.appbase.ext.loadUrl
import cool.dingstock.mine.databinding.ItemDataCollectionBinding

class DataCollectionCell : BaseItemBinder<DataCollectionEntity, PagViewHolder>() {

    override fun convert(holder: PagViewHolder, data: DataCollectionEntity) {
        val binding = holder.binding
        // The template joins name and number with one space, so name "A" and number 3 show as "A
        // 3".
        binding.tv.text = "${data.name} ${data.number}"
        binding.ivCover.loadUrl(data.imageUrl)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagViewHolder {
        // Passing attachToRoot false keeps the parent only for layout params, leaving the list to
        // attach the row itself.
        val binding = ItemDataCollectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PagViewHolder(binding)
    }
}
