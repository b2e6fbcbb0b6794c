/*
 * Binds one company filter entry to a row that shows the company name and whether that filter is
 * currently chosen.
 */
package com.dalrora.raffle.ui.trade.item

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dalrora.raffle.databinding.TideFilterItemLayoutBinding
import cool.dingstock.appbase.adapter.itembinder.BaseViewBindingItemBinder
import cool.dingstock.appbase.entity.bean.tide.TideCompanyFilterEntity

class TideFilterItemBinder : BaseViewBindingItemBinder<TideCompanyFilterEntity, com.dalrora.raffle.databinding.TideFilterItemLayoutBinding>() {

    override fun onConvert(vb: TideFilterItemLayoutBinding, data: TideCompanyFilterEntity) {
        vb.nameText.text = data.company
        // Uses the view's selected state so that state-dependent drawables and text colors restyle
        // the row. It is set on every bind because rows are reused.
        vb.nameText.isSelected = data.isSelected
    }

    override fun createBinding(
        parent: ViewGroup,
        viewType: Int
    ): TideFilterItemLayoutBinding {
        return TideFilterItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
    }

}
