/*
 * Binds a date section header in one of two modes. Today's header hides the sticky date view,
 * shows the ongoing-section layout and category tabs, and hands the TabLayout to tabEvent. Any
 * other day shows the sticky date view set from the timestamp and hides the tabs.
 */
package com.dalrora.raffle.ui.goods.cell

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.dalrora.raffle.databinding.ItemGoodsSectionBinding
import cool.dingstock.appbase.ext.gone
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.appbase.ext.visible
import datecheck.DateCheckUtils

class GoodsSectionBinder(callback: OnTabEvent) :
    BaseItemBinder<GoodsSectionEntity, GoodsSectionVH>() {
    var tabEvent: OnTabEvent = callback

    override fun convert(holder: GoodsSectionVH, data: GoodsSectionEntity) {
        //当天item布局
        if (DateCheckUtils.isToday(data.timestamp)) {
            holder.binding.apply {
                viewTimeSticky.gone()
                layoutCalendarRaffleSectionIng.visible()
                tabCategory.setGoneIf(false)
                // This runs on every bind of today's header, so the receiver may get the same
                // TabLayout several times.
                tabEvent.onTabLayoutReady(tabCategory)
            }
        } else {
            holder.binding.apply {
                viewTimeSticky.visible()
                layoutCalendarRaffleSectionIng.gone()
                // formatForEmpty is passed through unchanged and only affects how the date view
                // renders.
                viewTimeSticky.setupDate(data.timestamp, data.formatForEmpty)
                tabCategory.setGoneIf(true)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsSectionVH {
        val binding =
            ItemGoodsSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GoodsSectionVH(binding)
    }
}
