/*
 * Binds one purchase-quantity option in the buy dialog: the count as text with a 个 suffix, an
 * optional tip label, and the selected state on the count text.
 */
package cool.dingstock.box.itemView

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import cool.dingstock.appbase.adapter.itembinder.BaseViewBindingItemBinder
import cool.dingstock.appbase.entity.bean.box.PriceSaleEntity
import cool.dingstock.appbase.ext.hide
import cool.dingstock.box.databinding.BuyBoxDialogBtnLayoutBinding

/**
 * desc   : 购买弹框里面的按钮
 */
class BuyDialogBtnItemBinder : BaseViewBindingItemBinder<PriceSaleEntity, BuyBoxDialogBtnLayoutBinding>() {
    override fun onConvert(vb: BuyBoxDialogBtnLayoutBinding, data: PriceSaleEntity) {
        // A count of 3 shows as "3个".
        vb.text.text = data.count.toString() + "个"
        vb.tipsText.text = data.label
        // The tip view's visibility is passed to hide from TextUtils.isEmpty, which is true for
        // both a null and an empty label.
        vb.tipsText.hide(TextUtils.isEmpty(data.label))
        vb.text.isSelected = data.isSelected
    }

    override fun onCreateViewBinding(parent: ViewGroup, viewType: Int)
        = BuyBoxDialogBtnLayoutBinding.inflate(LayoutInflater.from(context), parent, false)

}
