/*
 * Renders a Condition as a chip whose label is its condition text and whose selected state follows
 * data.selected. createBinding inflates detached from the parent, leaving attachment to the
 * recycler.
 */
package app.find.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import cool.dingstock.appbase.adapter.itembinder.BaseViewBindingItemBinder
import cool.dingstock.appbase.entity.bean.sku.Condition
import cool.dingstock.find.databinding.ItemFlexSkuBinding

class ConditionItemBinder : BaseViewBindingItemBinder<Condition, ItemFlexSkuBinding>() {
    override fun bindBinding(vb: ItemFlexSkuBinding, data: Condition) {
        vb.name.text = data.condition
        // The selected flag is set on every bind, so reused views never keep a stale selection.
        vb.name.isSelected = data.selected
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemFlexSkuBinding {
        return ItemFlexSkuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }


}
