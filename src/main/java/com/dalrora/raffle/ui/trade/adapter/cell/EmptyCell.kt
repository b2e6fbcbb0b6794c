/*
 * Supplies the trade list's empty-state row. Each holder inflates the same empty-cell layout and
 * convert does nothing, so the data item only selects this binder.
 */
package com.dalrora.raffle.ui.trade.adapter.cell

import android.view.LayoutInflater
import android.view.ViewGroup

import com.chad.library.adapter.base.binder.BaseItemBinder
import com.dalrora.raffle.databinding.RaffleListEmptyCellBinding

internal class EmptyCell : BaseItemBinder<TreadEmptyData, EmptyViewHolder>(){
    override fun convert(holder: EmptyViewHolder, data: TreadEmptyData) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmptyViewHolder {
        // The parent supplies layout params only.
        return EmptyViewHolder(RaffleListEmptyCellBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ))
    }
}
