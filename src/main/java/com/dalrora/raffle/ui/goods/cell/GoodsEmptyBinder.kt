/*
 * Shows a placeholder row by inflating its layout. It binds nothing from the entity, and its
 * timestamp goes unused here.
 */
package com.dalrora.raffle.ui.goods.cell

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.dalrora.raffle.databinding.ItemGoodsEmptyBinding

class GoodsEmptyBinder : BaseItemBinder<GoodsEmptyEntity, GoodsEmptyVH>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GoodsEmptyVH {
        val binding =
            ItemGoodsEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GoodsEmptyVH(binding)
    }

    /**
     * The layout is static, so reused holders need no updates.
     */
    override fun convert(holder: GoodsEmptyVH, data: GoodsEmptyEntity) = Unit
}
