/*
 * Shows each BpChannelEntity as a fixed-width tab with the channel's name and icon, inflated from
 * item_coupon_type. A tap on a tab passes only the channel's id and icon URL to clickListener3.
 */
package cool.dingstock.bp.ui.index.itemView

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import cool.dingstock.appbase.adapter.itembinder.DcBaseItemBinder
import cool.dingstock.appbase.entity.bean.home.bp.BpChannelEntity
import cool.dingstock.appbase.ext.loadWithPlaceholder
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.bp.R

class BPClueTabItemBinder : DcBaseItemBinder<BpChannelEntity, BPClueTabItemBinder.OrderDetailVH>() {

    /**
     * While this is null, tab taps are ignored.
     */
    var clickListener3: ClickListener? = null

    override fun convert(holder: OrderDetailVH, data: BpChannelEntity) {
        holder.title.text = data.name
        holder.couponIcon.loadWithPlaceholder(data.iconUrl)
        holder.itemView.setOnShakeProofClickListener {
            clickListener3?.onChannelClick(data.id, data.iconUrl)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderDetailVH {
        val view = LayoutInflater.from(context).inflate(R.layout.item_coupon_type, parent, false)
        val vh = OrderDetailVH(view)
        // parent.width is the parent's laid-out width, and it is 0 before layout. Integer division
        // drops the remainder, so a 1082-pixel parent gives 216-pixel tabs.
        val width = parent.width
        // five tabs share the parent's width
        vh.itemView.layoutParams.width = width.div(5)
        return vh
    }

    class OrderDetailVH(view: View) : BaseViewHolder(view) {

        val couponIcon: ImageView = view.findViewById(R.id.iv_coupon_icon)

        val title: TextView = view.findViewById(R.id.tv_title)

    }


    interface ClickListener {

        fun onChannelClick(id: String, iconUrl: String)
    }

}
