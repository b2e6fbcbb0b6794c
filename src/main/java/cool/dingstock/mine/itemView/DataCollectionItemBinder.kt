/*
 * Binds a DataCollectionEntity into one list row: onCreateViewHolder inflates
 * ItemDataCollectionBinding into a PagViewHolder, and convert later reads that holder's binding to
 * fill the label and cover image.
 */
package cool.dingstock.mine.itemView

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.BaseItemBinder
import cool.dingstock.appbase.entity.bean.circle.DataCollectionEntity
import cool.dingstock.appbase.ext.loadWithPlaceholder
import cool.dingstock.mine.databinding.ItemDataCollectionBinding

class DataCollectionItemBinder : BaseItemBinder<DataCollectionEntity, PagViewHolder>() {

    override fun convert(holder: PagViewHolder, data: DataCollectionEntity) {
        val binding = holder.binding
        // Name and number share one label, joined by a single space, so a name "Shoes" with number
        // 12 shows as "Shoes 12".
        binding.tv.text = data.name + " " + data.number
        binding.ivCover.loadWithPlaceholder(data.imageUrl)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagViewHolder {
        return PagViewHolder(
            ItemDataCollectionBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )

        )
    }

}
