/*
 * Binds a coupon row from BoxQueryCouponEntity and reports taps through an optional callback. The
 * host sets the callback with setClickListener; each bind then wires both the row and its check
 * icon to call it with the entity's pos.
 */
package cool.dingstock.box.itemView

import android.view.LayoutInflater
import android.view.ViewGroup
import cool.dingstock.appbase.adapter.itembinder.BaseViewBindingItemBinder
import cool.dingstock.appbase.entity.bean.box.BoxQueryCouponEntity
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.box.databinding.BoxItemCouponBinding

/**
 * desc   : 优惠券列表
 */
class CouponItemBinder : BaseViewBindingItemBinder<BoxQueryCouponEntity, BoxItemCouponBinding>() {
    /**
     * Null until setClickListener is called; taps before then do nothing.
     */
    private var itemClickListener: ((Int) -> Unit)? = null
    override fun onCreateViewBinding(parent: ViewGroup, viewType: Int)
        = BoxItemCouponBinding.inflate(LayoutInflater.from(context), parent, false)

    fun setClickListener(itemClickListener: ((Int) -> Unit)) {
      this.itemClickListener = itemClickListener
    }

    /**
     * The index sent on tap is data.pos stored on the entity, not the holder's adapter position,
     * so it is only as accurate as the pos the data source set.
     */
    override fun onConvert(vb: BoxItemCouponBinding, data: BoxQueryCouponEntity) {
        vb.tvMoneyType.text = data.discountInfoPrefix
        vb.tvMoney.text = data.discountInfo
        vb.tvTitle.text = data.name
        vb.tvMsg.text = data.limitInfo
        vb.tvTimeLimit.text = data.expireDetail
        // Selection is mirrored on both the row and the check icon so the two always show the same
        // state.
        vb.root.isSelected = data.isSelected
        vb.ivIsSelect.isSelected = data.isSelected

        vb.root.setOnShakeProofClickListener {
            itemClickListener?.invoke(data.pos)
        }

        vb.ivIsSelect.setOnShakeProofClickListener {
            itemClickListener?.invoke(data.pos)
        }
    }
}
