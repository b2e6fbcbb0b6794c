/*
 * Binds a buy-strategy entity into a list row showing its rounded image, name, description and
 * time text, and forwards taps on the row's button to the callback given to the constructor. The
 * callback always gets two non-null strings: a channel id and the strategy id, with missing values
 * replaced by empty strings.
 */
package cool.dingstock.bp.ui.item

import android.view.LayoutInflater
import android.view.ViewGroup
import cool.dingstock.appbase.adapter.itembinder.BaseViewBindingItemBinder
import cool.dingstock.appbase.entity.bean.home.bp.BuyStrategyEntity
import cool.dingstock.appbase.ext.loadRounded
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.bp.databinding.BuyStrategyItemLayoutBinding

class BuyStrategyItemBinder(
    val clickBtn: (channelId: String, buyStrategyId: String) -> Unit
) :
    BaseViewBindingItemBinder<BuyStrategyEntity, BuyStrategyItemLayoutBinding>() {
    override fun createBinding(
        parent: ViewGroup,
        viewType: Int
    ): BuyStrategyItemLayoutBinding = BuyStrategyItemLayoutBinding.inflate(
        LayoutInflater.from(context), parent, false
    )

    override fun bindBinding(vb: BuyStrategyItemLayoutBinding, data: BuyStrategyEntity) {
        vb.ivImg.loadRounded(data.imageUrl)
        vb.tvName.text = data.name
        vb.tvDesc.text = data.desc
        vb.tvTime.text = data.timeDesc
        vb.tvBtn.setOnShakeProofClickListener {
            // Pass the first channel id, or an empty one when the entity has none
            data.channelIds.run {
                if (this.isNullOrEmpty()) clickBtn.invoke(
                    "",
                    data.id ?: ""
                )
                else {
                    // A list whose first element is null also ends up here and sends an empty
                    // channel id, the same result as an empty list.
                    clickBtn.invoke(this[0] ?: "", data.id ?: "")
                }
            }
        }
    }
}
