/*
 * Binds one prize row shown after a card is used: icon, name and an "x"-prefixed count in the
 * shared BoxItemViewBinding layout.
 */
package cool.dingstock.box.itemView

import android.view.LayoutInflater
import android.view.ViewGroup
import cool.dingstock.appbase.adapter.itembinder.BaseViewBindingItemBinder
import cool.dingstock.appbase.entity.bean.box.AfterUseCardPrizeEntity
import cool.dingstock.appbase.ext.load
import cool.dingstock.box.databinding.BoxItemViewBinding

class OpenBoxGoodsItemBinder : BaseViewBindingItemBinder<AfterUseCardPrizeEntity, BoxItemViewBinding>() {
    override fun onConvert(vb: BoxItemViewBinding, data: AfterUseCardPrizeEntity) {
        vb.logoImage.load(data.icon)
        vb.nameText.text = data.name
        // A count of 2 shows as "x2".
        vb.numberText.text = "x" + data.count
    }

    override fun onCreateViewBinding(parent: ViewGroup, viewType: Int)
        = BoxItemViewBinding.inflate(LayoutInflater.from(context), parent, false)

}
