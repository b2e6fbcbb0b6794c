/*
 * Binds a Type to a flex sku row with its name and selected state, and enables or disables the
 * whole row through a shared canSelect flag.
 */
package cool.dingstock.find.adapter.item

import android.view.LayoutInflater
import android.view.ViewGroup
import cool.dingstock.appbase.adapter.itembinder.BaseViewBindingItemBinder
import cool.dingstock.appbase.entity.bean.config.Type
import cool.dingstock.find.databinding.ItemFlexSkuBinding

class TypeItemBinder(private var canSelect: Boolean = true) : BaseViewBindingItemBinder<Type, ItemFlexSkuBinding>() {

    /**
     * This only affects later onConvert calls, so rows already bound keep their old enabled state
     * until they are rebound.
     */
    fun setCanSelect(state: Boolean) {
        this.canSelect = state
    }

    override fun onConvert(vb: ItemFlexSkuBinding, data: Type) {
        vb.name.run {
            text = data.name
            isSelected = data.selected
        }
        vb.root.isEnabled = canSelect
    }

    override fun provideViewBinding(parent: ViewGroup, viewType: Int): ItemFlexSkuBinding {
        return ItemFlexSkuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }
}
