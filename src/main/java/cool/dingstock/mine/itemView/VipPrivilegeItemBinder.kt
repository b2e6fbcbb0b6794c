/*
 * Binds each VipPrivilegeEntity to a row inflated from vip_mine_item_layout, filling the corner
 * icon, the page image and the name. Row clicks go to the one callback registered through
 * setClickListener, which receives the entity's forward url. If no callback is set, clicks do
 * nothing.
 */
package cool.dingstock.mine.itemView

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.BaseItemBinder
import cool.dingstock.appbase.entity.bean.mine.VipPrivilegeEntity
import cool.dingstock.appbase.ext.loadWithPlaceholder
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.mine.R

class VipPrivilegeItemBinder : BaseItemBinder<VipPrivilegeEntity, VipMinePrivilegeViewHolder>() {

    private var clickListener: ((url: String)-> Unit)? = null


    override fun convert(holder: VipMinePrivilegeViewHolder, data: VipPrivilegeEntity) {
        // Visibility is set on every bind because holders are recycled: a row without a corner
        // icon must hide a view that an earlier item showed.
        holder.cornerIconView.setGoneIf(data.cornerIcon.isNullOrEmpty())
        if (!data.cornerIcon.isNullOrEmpty()) {
            holder.cornerIconView.loadWithPlaceholder(data.cornerIcon)
        }
        holder.userPageImageView.loadWithPlaceholder(data.userPageImageUrl)
        holder.nameView.text = data.name
        holder.itemView.setOnClickListener {
            // A null forward url is passed on as an empty string, so the callback always gets a
            // non-null value.
            clickListener?.invoke(data.userPageForwardUrl ?: "")
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VipMinePrivilegeViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.vip_mine_item_layout, parent, false)
        return VipMinePrivilegeViewHolder(view)
    }


    /**
     * Replaces any earlier callback. Click handlers read the field when the click happens, so a
     * callback set after rows are bound still takes effect.
     */
    fun setClickListener(click: (url: String)-> Unit) {
        clickListener = click
    }

}
