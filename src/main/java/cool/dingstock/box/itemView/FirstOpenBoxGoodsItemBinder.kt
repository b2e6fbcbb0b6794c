/*
 * Binds one goods row for a first box opening from BagGoodEntity, reusing the same
 * BoxItemViewBinding layout as the prize row binder.
 */
package cool.dingstock.box.itemView

import android.view.LayoutInflater
import android.view.ViewGroup
import cool.dingstock.appbase.adapter.itembinder.BaseViewBindingItemBinder
import cool.dingstock.appbase.entity.bean.box.BagGoodEntity
import cool.dingstock.appbase.ext.load
import cool.dingstock.box.databinding.BoxItemViewBinding

class FirstOpenBoxGoodsItemBinder : BaseViewBindingItemBinder<BagGoodEntity, BoxItemViewBinding>() {
    override fun onConvert(vb: BoxItemViewBinding, data: BagGoodEntity) {
        vb.logoImage.load(data.icon)
        vb.nameText.text = data.name
        // String concatenation turns the count into text, so a count of 2 shows as "x2".
        vb.numberText.text = "x" + data.count
    }

    override fun onCreateViewBinding(parent: ViewGroup, viewType: Int)
     = BoxItemViewBinding.inflate(LayoutInflater.from(context), parent, false)


}
