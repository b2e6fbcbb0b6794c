/*
 * Supplies the item binder for EmptyBoxGoodEntity rows, inflating BagGoodBgItemBinding for each
 * new holder.
 */
package cool.dingstock.box.itemView

import android.view.LayoutInflater
import android.view.ViewGroup
import cool.dingstock.appbase.adapter.itembinder.BaseViewBindingItemBinder
import cool.dingstock.appbase.entity.bean.box.EmptyBoxGoodEntity
import cool.dingstock.box.databinding.BagGoodBgItemBinding

class BagGoodBgItemBinder : BaseViewBindingItemBinder<EmptyBoxGoodEntity, BagGoodBgItemBinding>() {

    override fun onCreateViewBinding(parent: ViewGroup, viewType: Int): BagGoodBgItemBinding {
        return BagGoodBgItemBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    /**
     * Reads nothing from the entity, so every row of this type looks the same and comes entirely
     * from the inflated layout.
     */
    override fun onBindView(vb: BagGoodBgItemBinding, data: EmptyBoxGoodEntity) {
    }


}
