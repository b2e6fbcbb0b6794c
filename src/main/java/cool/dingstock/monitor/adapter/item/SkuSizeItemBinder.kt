/*
 * Shows a size as a text row through view binding and marks it selected from the size's own flag.
 * When the binder is built with sizeSupport set to false, every bound row is also disabled.
 */
package cool.dingstock.monitor.adapter.item

import android.view.LayoutInflater
import android.view.ViewGroup
import cool.dingstock.appbase.adapter.itembinder.BaseViewBindingItemBinder
import cool.dingstock.appbase.entity.bean.sku.Size

/**
 * sizeSupport applies to every row of this binder, not to a single size, and can be changed after
 * construction.
 */
class SkuSizeItemBinder(var sizeSupport: Boolean = true) :
    BaseViewBindingItemBinder<Size, cool.dingstock.monitor.databinding.ItemSkuSizeBinding>() {
    override fun createBinding(parent: ViewGroup, i: Int): cool.dingstock.monitor.databinding.ItemSkuSizeBinding {
        return cool.dingstock.monitor.databinding.ItemSkuSizeBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
    }

    override fun bindBinding(vb: cool.dingstock.monitor.databinding.ItemSkuSizeBinding, data: Size) {
        vb.name.text = data.size
        // Selection comes only from the bean, so it lets the layout's selector draw the chosen
        // size.
        vb.name.isSelected = data.selected
        // Both the text and the row root are disabled when sizes are not supported, and enabled
        // again otherwise, so a reused row follows the current flag.
        vb.name.isEnabled = sizeSupport
        vb.root.isEnabled = sizeSupport
    }

}
