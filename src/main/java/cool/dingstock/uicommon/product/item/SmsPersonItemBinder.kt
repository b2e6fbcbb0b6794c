/*
 * Binds each SmsPersonEntity row: the name text and its selected state, a triangle image that
 * follows the selection, and a VIP tag image whose visibility depends on row position and the
 * current user.
 */
package cool.dingstock.uicommon.product.item

import android.view.LayoutInflater
import android.view.ViewGroup
import cool.dingstock.appbase.adapter.itembinder.DcBaseItemBinder
import cool.dingstock.appbase.entity.bean.calendar.SmsPersonEntity
import cool.dingstock.appbase.ext.hide
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.uicommon.databinding.SmsPersonItemLayoutBinding

class SmsPersonItemBinder : DcBaseItemBinder<SmsPersonEntity, SmsPersonVH>() {
    override fun onConvert(holder: SmsPersonVH, data: SmsPersonEntity) {
        holder.viewBing.nameText.text = data.name
        holder.viewBing.nameText.isSelected = data.selected
        // The triangle is hidden when the entry is not selected, so only selected rows show it.
        holder.viewBing.triangleImage.hide(!data.selected)
        // Every row after position 0 gets hide(false) on the VIP tag unless the current user is
        // VIP. A null user counts as not VIP because null != true. Position 0 always gets
        // hide(true).
        if (holder.layoutPosition > 0 && DcAccountManager.getCurrentUser()?.isVip != true) {
            holder.viewBing.vipTagImage.hide(false)
        } else {
            holder.viewBing.vipTagImage.hide(true)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): SmsPersonVH {
        val binding = SmsPersonItemLayoutBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return SmsPersonVH(binding)
    }
}
