/*
 * Supplies the empty-list cell for TreadEmptyData items in a binder-based list.
 */
package com.dalrora.raffle.ui.trade.adapter.cell

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.dalrora.raffle.databinding.RaffleListEmptyCellBinding

class EmptyItemBinder : BaseItemBinder<TreadEmptyData, EmptyViewHolder>() {
    /**
     * Passing false inflates the view without attaching it, so the RecyclerView adds it itself;
     * the parent only supplies layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmptyViewHolder {
        return EmptyViewHolder(
            RaffleListEmptyCellBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun convert(holder: EmptyViewHolder, data: TreadEmptyData) {

    }

}
