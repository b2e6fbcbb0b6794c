/*
 * Renders a config Type as a chip showing its name and selected state. canSelect enables or
 * disables each item's root view. Because canSelect is read on every bind, changing it affects
 * rows bound afterwards.
 */
package app.find.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import cool.dingstock.appbase.adapter.itembinder.BaseViewBindingItemBinder
import cool.dingstock.appbase.entity.bean.config.Type
import cool.dingstock.find.databinding.ItemFlexSkuBinding

class SelectableTypeItemBinder(
        var canSelect: Boolean = true
) : BaseViewBindingItemBinder<Type, ItemFlexSkuBinding>() {
    override fun bindBinding(vb: ItemFlexSkuBinding, data: Type) {
        vb.name.text = data.name
        vb.name.isSelected = data.selected
        vb.root.isEnabled = canSelect
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemFlexSkuBinding {
        return ItemFlexSkuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }
}
