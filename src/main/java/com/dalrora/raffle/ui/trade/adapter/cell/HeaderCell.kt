/*
 * Binds a date header in the trade list. Each SectionTime item's date and formatToEmpty value go
 * to the sticky time view, which renders the header.
 */
package com.dalrora.raffle.ui.trade.adapter.cell

import android.view.LayoutInflater
import android.view.ViewGroup

import com.chad.library.adapter.base.binder.BaseItemBinder
import com.dalrora.raffle.databinding.HomeTideHeaderLayoutBinding

internal class HeaderCell : BaseItemBinder<SectionTime, HeaderViewHolder>() {

    override fun convert(holder: HeaderViewHolder, data: SectionTime) {
        // This is set on every bind, because holders are reused across sections with different
        // dates.
        holder.binding.viewTimeSticky.setupDate(data.date, data.formatToEmpty)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
        return HeaderViewHolder(
            HomeTideHeaderLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
