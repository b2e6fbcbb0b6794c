/*
 * Binds a Size into a SKU item. The text shows the size, and the selected flag drives the view's
 * selected state. When sizeSupport is false, both the text and the root view are disabled.
 */
package cool.dingstock.appbase.adapter.itembinder

import android.view.LayoutInflater
import android.view.ViewGroup
import cool.dingstock.appbase.databinding.ItemSkuBinding
import cool.dingstock.appbase.entity.bean.sku.Size

class SizeItemBinder(var sizeSupport: Boolean =true) : BaseViewBindingItemBinder<Size, ItemSkuBinding>() {

    override fun bindBinding(vb: ItemSkuBinding, data: Size) {
        vb.name.text=data.size
        vb.name.isSelected=data.selected
        // sizeSupport is read on every bind, so a change affects only the items bound after it.
        vb.name.isEnabled=sizeSupport
        vb.root.isEnabled=sizeSupport

    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemSkuBinding {
        // Passes false for attaching because the list adds the inflated view to the parent itself.
        return ItemSkuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }
}
