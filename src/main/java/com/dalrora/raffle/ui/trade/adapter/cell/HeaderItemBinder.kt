/*
 * Turns each SectionTime into a date header row: onCreateViewHolder inflates the header layout,
 * then convert passes the item's timestamp and empty-format flag to the sticky time view.
 */
package com.dalrora.raffle.ui.trade.adapter.cell

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.dalrora.raffle.databinding.HomeTideHeaderLayoutBinding

class HeaderItemBinder : BaseItemBinder<SectionTime, HeaderViewHolder>() {
    override fun convert(holder: HeaderViewHolder, data: SectionTime) {
        // Both fields are passed through unchanged, and SectionTime itself does no date
        // formatting.
        holder.binding.viewTimeSticky.setupDate(data.date, data.formatToEmpty)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
        return HeaderViewHolder(
            HomeTideHeaderLayoutBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

}
