/*
 * Binds a trade row (TideItemEntity) in the trade list's binder adapter, with the buttons sent to
 * the listener set through setOnActionClickListener.
 */
package com.dalrora.raffle.ui.trade.adapter.cell

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.dalrora.raffle.databinding.HomeItemTideLayoutBinding
import com.dalrora.raffle.ui.trade.adapter.viewholder.OnTideItemActionClickListener
import com.dalrora.raffle.ui.trade.adapter.viewholder.bindTide
import cool.dingstock.appbase.entity.bean.tide.TideItemEntity

/**
 * Rows are filled through the same bindTide as HomeTideItemViewHolder, so the binder list and the
 * sticky-section list show a trade row alike.
 */
class DataCell : BaseItemBinder<TideItemEntity, DataViewHolder>() {

    /**
     * This stays null until it is set. Taps then do nothing, because bindTide calls the listener
     * through ?. .
     */
    private var actionListener: OnTideItemActionClickListener? = null

    fun setOnActionClickListener(listener: OnTideItemActionClickListener?) {
        actionListener = listener
    }

    override fun convert(holder: DataViewHolder, data: TideItemEntity) {
        // The listener is read at bind time, so setting a new one affects only rows bound
        // afterwards. The position lambda runs at tap time, so a reminder tap reports the row's
        // current place.
        holder.binding.bindTide(data, actionListener) { holder.bindingAdapterPosition }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        // attachToParent is false because the RecyclerView adds the row view itself.
        return DataViewHolder(
            HomeItemTideLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}
