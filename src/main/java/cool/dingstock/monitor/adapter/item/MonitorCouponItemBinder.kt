/*
 * Binds a ClueProductBean into an item_monitor_coupon row: onCreateViewHolder inflates the layout
 * into an OrderDetailVH that looks up every child view once, and onConvert fills those views on
 * each bind. The bean's type picks between a coupon block and a buy-good label. Taps on the
 * channel bar and on the whole row are forwarded through the optional clickListener, which the
 * owner sets along with arrowHidden.
 */
package cool.dingstock.monitor.adapter.item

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
import cool.dingstock.lib_base.util.DateUtils
import cool.dingstock.monitor.R

class MonitorCouponItemBinder : DcBaseItemBinder<ClueProductBean, MonitorCouponItemBinder.OrderDetailVH>() {

    /**
     * Null means taps are ignored; the listener is read at click time, so it can be set after
     * binding.
     */
    var couponClickListener: ClickListener? = null
    var arrowHidden = true

    override fun onConvert(holder: OrderDetailVH, data: ClueProductBean) {
        holder.titleText.text = data.channel?.name
        // createdAt is parsed with toLong, so a non-numeric value throws NumberFormatException; a
        // null createdAt sets the text to null.
        holder.dateText.text = data.createdAt?.let { DateUtils.format(it.toLong(), "MM-dd HH:mm") }
        holder.goodImage.loadWithPlaceholder(data.imageUrl)
        holder.couponIcon.loadWithPlaceholder(data.channel?.iconUrl)
        holder.couponNameText.text = data.title
        // Any type other than exactly "coupon", null included, takes this branch; both branches
        // set both views because recycled holders keep the visibility of their last row.
        if (data.type != "coupon") {
            holder.couponLayout.setGoneIf(true)
            holder.buyGoodText.setGoneIf(false)
        } else {
            holder.couponLayout.setGoneIf(false)
            holder.buyGoodText.setGoneIf(true)
            holder.denominationText.text = data.couponPrice
            holder.conditionText.text = data.couponConditions
        }
        // The flag is passed as is: with the default true, the arrow gets setGoneIf(true).
        holder.arrowView.setGoneIf(arrowHidden)

        // Listeners are replaced on every bind so they capture this row's data; a null channelId
        // or link makes the tap do nothing.
        holder.channelBar.setOnShakeProofClickListener {
            data.channelId?.let {
                couponClickListener?.onChannelClick(it)
            }
        }


        holder.itemView.setOnShakeProofClickListener {
            data.link?.let {
                couponClickListener?.onItemClick(it)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderDetailVH {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return OrderDetailVH(
            LayoutInflater.from(context).inflate(
                R.layout.item_monitor_coupon,
                parent, false
            )
        )
    }


    class OrderDetailVH(view: View) : BaseViewHolder(view) {
        val buyGoodText: TextView = view.findViewById(R.id.tv_buy_good)
        val couponNameText: TextView = view.findViewById(R.id.tv_coupon_name)
        val goodImage: ImageView = view.findViewById(R.id.iv_coupon_good_img)
        val dateText: TextView = view.findViewById(R.id.tv_date)
        val titleText: TextView = view.findViewById(R.id.tv_title)
        val couponIcon: ImageView = view.findViewById(R.id.iv_coupon_icon)
        val couponLayout: View = view.findViewById(R.id.ll_coupon)
        val denominationText: TextView = view.findViewById(R.id.tv_denomination)
        val conditionText: TextView = view.findViewById(R.id.tv_condition)
        val channelBar: LinearLayout = view.findViewById(R.id.ll_channel_bar)
        val arrowView: ImageView = view.findViewById(R.id.iv_arrow)
    }

    interface ClickListener {
        fun onChannelClick(id: String)
        fun onItemClick(link: String)
    }

}
