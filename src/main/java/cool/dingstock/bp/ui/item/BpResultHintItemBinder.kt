/*
 * Shows a HintItem as a list row with its drawable and title. The item's cause and suggest fields
 * are not displayed by this binder.
 */
package cool.dingstock.bp.ui.item

import android.view.LayoutInflater
import android.view.ViewGroup
import cool.dingstock.appbase.adapter.itembinder.BaseViewBindingItemBinder
import cool.dingstock.bp.databinding.BpResultHintItemLayoutBinding

class BpResultHintItemBinder :
    BaseViewBindingItemBinder<HintItem, BpResultHintItemLayoutBinding>() {

    override fun createBinding(
        parent: ViewGroup,
        viewType: Int
    ): BpResultHintItemLayoutBinding =
        BpResultHintItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false)

    /**
     * imgResId must be a valid drawable resource, because setImageResource resolves it at bind
     * time.
     */
    override fun bindBinding(vb: BpResultHintItemLayoutBinding, data: HintItem) {
        vb.iv.setImageResource(data.imgResId)
        vb.titleTv.text = data.title
    }
}
