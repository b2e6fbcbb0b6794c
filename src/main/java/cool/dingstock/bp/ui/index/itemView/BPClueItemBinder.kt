/*
 * Turns each ClueProductBean into a list row inflated from item_clue, filling in the channel name,
 * the formatted creation time, the product image, the channel icon and the title. The bean's type
 * decides whether the row shows the coupon block or the buy label. Taps on the channel bar and on
 * the whole row go to clickListener2, which the host assigns. OrderDetailVH looks up every child
 * view once, so recycled rows reuse those references on each bind.
 */
package cool.dingstock.bp.ui.index.itemView

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import cool.dingstock.appbase.adapter.itembinder.DcBaseItemBinder
import cool.dingstock.appbase.entity.bean.home.bp.ClueProductBean
import cool.dingstock.appbase.ext.loadWithPlaceholder
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.bp.R
import cool.dingstock.lib_base.util.DateUtils

class BPClueItemBinder : DcBaseItemBinder<ClueProductBean, BPClueItemBinder.OrderDetailVH>() {

    /**
     * The lambdas read this when a tap happens, so a listener set after binding still gets clicks,
     * and while it is null taps do nothing.
     */
    var clickListener2: ClickListener? = null

    override fun convert(holder: OrderDetailVH, data: ClueProductBean) {
        holder.title.text = data.channel?.name
        // A null createdAt leaves the date text null instead of showing a formatted time.
        holder.date.text = data.createdAt?.let { DateUtils.format(it.toLong(), "MM-dd HH:mm") }
        holder.goodImage.loadWithPlaceholder(data.imageUrl)
        holder.couponIcon.loadWithPlaceholder(data.channel?.iconUrl)
        holder.message.text = data.title
        // Both branches set both views, because a recycled holder keeps the previous row's
        // visibility; any type other than exactly "coupon", null included, shows the buy label.
        if (data.type != "coupon") {
            holder.couponLayout.setGoneIf(true)
            holder.buyGood.setGoneIf(false)
        } else {
            holder.couponLayout.setGoneIf(false)
            holder.buyGood.setGoneIf(true)
            holder.denomination.text = data.couponPrice
            holder.condition.text = data.couponConditions
        }
        // The listener is replaced on every bind, so each lambda captures the bean of the row now
        // shown.
        holder.channelBar.setOnShakeProofClickListener {
            clickListener2?.onChannelBarClick(data)
        }
        holder.itemView.setOnShakeProofClickListener {
            clickListener2?.onItemClick(data)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderDetailVH {
        val view = LayoutInflater.from(context).inflate(R.layout.item_clue, parent, false)
        return OrderDetailVH(view)
    }

    class OrderDetailVH(view: View) : BaseViewHolder(view) {

        val buyGood: TextView = view.findViewById(R.id.tv_buy_good)

        val message: TextView = view.findViewById(R.id.tv_clue_item_message)

        val goodImage: ImageView = view.findViewById(R.id.iv_coupon_good_img)

        val date: TextView = view.findViewById(R.id.tv_date)

        val title: TextView = view.findViewById(R.id.tv_title)

        val couponIcon: ImageView = view.findViewById(R.id.iv_coupon_icon)

        val couponLayout: View = view.findViewById(R.id.ll_coupon)

        val denomination: TextView = view.findViewById(R.id.tv_denomination)

        val condition: TextView = view.findViewById(R.id.tv_condition)

        val channelBar: LinearLayout = view.findViewById(R.id.ll_channel_bar)

    }


    interface ClickListener {

        fun onItemClick(product: ClueProductBean)

        fun onChannelBarClick(product: ClueProductBean)
    }

}
