/*
 * Holder wrapping an ItemDataCollectionBinding, so adapters reach its typed views through binding
 * instead of lookups.
 */
package cool.dingstock.mine.itemView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import cool.dingstock.mine.databinding.ItemDataCollectionBinding

class PagViewHolder(val binding: ItemDataCollectionBinding) :
    BaseViewHolder(binding.root)
