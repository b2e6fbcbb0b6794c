/*
 * Binds a Condition to a flex sku row: its condition text becomes the label, and its selected flag
 * drives the label's selected state so the layout can style chosen conditions.
 */
package cool.dingstock.find.adapter.item

import android.view.LayoutInflater
import android.view.ViewGroup
import cool.dingstock.appbase.adapter.itembinder.BaseViewBindingItemBinder
import cool.dingstock.appbase.entity.bean.sku.Condition
import cool.dingstock.find.databinding.ItemFlexSkuBinding

class ConditionItemBinder : BaseViewBindingItemBinder<Condition, ItemFlexSkuBinding>() {

    override fun onConvert(vb: ItemFlexSkuBinding, data: Condition) {
        vb.name.run {
            text = data.condition
            isSelected = data.selected
        }
    }

    /**
     * Passing false for attachToRoot uses the parent only for layout params and leaves attaching
     * to the list.
     */
    override fun provideViewBinding(parent: ViewGroup, viewType: Int): ItemFlexSkuBinding {
        return ItemFlexSkuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

}
