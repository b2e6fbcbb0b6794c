/*
 * Supplies the goods list's empty-state row by inflating a fixed layout for each holder. Convert
 * is left empty, so every entity shows the same static view.
 */
package com.dalrora.raffle.ui.goods.cell

import android.view.LayoutInflater
import android.view.ViewGroup

import com.chad.library.adapter.base.binder.BaseItemBinder
import com.dalrora.raffle.databinding.ItemGoodsEmptyBinding

class GoodsEmptyCell : BaseItemBinder<GoodsEmptyEntity, GoodsEmptyVH>() {

    override fun convert(holder: GoodsEmptyVH, data: GoodsEmptyEntity) {

    }

    /**
     * Passes the parent only for layout params and leaves attaching to the RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsEmptyVH {
        return GoodsEmptyVH(
            ItemGoodsEmptyBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
