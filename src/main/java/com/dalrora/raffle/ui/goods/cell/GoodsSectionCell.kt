/*
 * Binds a goods-list section header whose look depends on whether its timestamp is today. Today's
 * header shows the in-progress layout and category tab and passes the tab to the callback. Other
 * days show a date sticky instead.
 */
package com.dalrora.raffle.ui.goods.cell

import android.view.LayoutInflater
import android.view.ViewGroup

import com.chad.library.adapter.base.binder.BaseItemBinder
import com.dalrora.raffle.databinding.ItemGoodsSectionBinding

import cool.dingstock.appbase.ext.hide
import cool.dingstock.appbase.ext.invisible
import cool.dingstock.appbase.ext.visual
import cool.dalrora.lib_base.util.time.isToday

class GoodsSectionCell(private var callback: OnTabEvent) :
    BaseItemBinder<GoodsSectionEntity, GoodsSectionVH>() {

    override fun convert(holder: GoodsSectionVH, data: GoodsSectionEntity) {
        // Both branches set every view's visibility, because a recycled holder may last have shown
        // the other case.
        if (data.timestamp.isToday()) {
            holder.binding.viewTimeSticky.hide()
            holder.binding.layoutCalendarRaffleSectionIng.visual()
            holder.binding.tabCategory.invisible(false)
            // This runs on every bind of today's header, so the callback can receive the same tab
            // more than once.
            callback.onTabLayoutReady(holder.binding.tabCategory)
        } else {
            holder.binding.viewTimeSticky.visual()
            holder.binding.layoutCalendarRaffleSectionIng.hide()
            holder.binding.viewTimeSticky.setupDate(data.timestamp, data.formatForEmpty)
            holder.binding.tabCategory.invisible(true)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsSectionVH {
        return GoodsSectionVH(
            ItemGoodsSectionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
