/*
 * Holds the views of one reward record row, looked up once when the holder is built so an adapter
 * can bind platform, order time, status, goods image and title, order number, reward amount, count
 * and total without searching the layout on every bind.
 */
package cool.dingstock.bp.ui.reward.item

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import cool.dingstock.bp.R

class RewardRecordVH(view: View): BaseViewHolder(view) {
    val platTv: TextView = itemView.findViewById(R.id.plat_tv)
    val orderTime = itemView.findViewById<TextView>(R.id.order_time)
    val statusTv = itemView.findViewById<TextView>(R.id.status_tv)

    val goodsIv = itemView.findViewById<ImageView>(R.id.goods_iv)
    val goodsTitleTv = itemView.findViewById<TextView>(R.id.goods_title_tv)
    val orderNumberTv = itemView.findViewById<TextView>(R.id.order_number_tv)
    val rewardAmountTv = itemView.findViewById<TextView>(R.id.reward_amount_tv)
    val countTv = itemView.findViewById<TextView>(R.id.count_tv)
    val totalAmountTv = itemView.findViewById<TextView>(R.id.total_amount_tv)
}
