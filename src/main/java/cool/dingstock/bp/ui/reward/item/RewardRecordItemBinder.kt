/*
 * Binds one reward record to its list row. onCreateViewHolder inflates the row layout into a
 * RewardRecordVH, and onConvert fills that holder's views from a RewardRecordEntity each time the
 * row is bound. Platform, order time, status, image, title, order id, item count and the two money
 * amounts each go to their own view, and the status text is also coloured by its state.
 */
package cool.dingstock.bp.ui.reward.item

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import cool.dingstock.appbase.adapter.itembinder.DcBaseItemBinder
import cool.dingstock.appbase.entity.bean.home.bp.RewardRecordEntity
import cool.dingstock.appbase.ext.load
import cool.dingstock.bp.R
import cool.dingstock.lib_base.util.TimeUtils

class RewardRecordItemBinder : DcBaseItemBinder<RewardRecordEntity, RewardRecordVH>() {

    override fun onConvert(holder: RewardRecordVH, data: RewardRecordEntity) {
        // Known short platform codes map to fixed display names, and any other code is shown as
        // received.
        holder.platTv.text = when (data.plat) {
            "tb" -> {
                "淘宝"
            }
            "jd" -> {
                "京东"
            }
            "pdd" -> {
                "拼多多"
            }
            "tm" -> {
                "天猫"
            }
            else -> data.plat
        }
        holder.orderTime.text = "下单时间：" + TimeUtils.formatDateMinute(data.createdAt)
        holder.statusTv.text = data.rewordStatus?.str
        // Colour is set only for the three known states; for a null or any other status the else
        // branch leaves the current text colour unchanged.
        when (data.rewordStatus) {
            RewardRecordEntity.RewordStatus.waiting -> {
                holder.statusTv.setTextColor(ContextCompat.getColor(context, R.color.color_red))
            }
            RewardRecordEntity.RewordStatus.processing -> {
                holder.statusTv.setTextColor(ContextCompat.getColor(context, R.color.color_blue))
            }
            RewardRecordEntity.RewordStatus.processed -> {
                holder.statusTv.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_text_black2
                    )
                )
            }
            else -> {}
        }
        holder.goodsIv.load(data.goodsImg)
        holder.goodsTitleTv.text = data.title
        holder.orderNumberTv.text = "订单编号：" + data.id
        // The amounts get two decimals, so 3.5 shows as ¥3.50; String.format uses the default
        // locale, so the decimal separator follows it.
        holder.rewardAmountTv.text = ("¥" + String.format("%.2f", data.commission))
        holder.countTv.text = ("共" + data.skuNum + "件商品")
        holder.totalAmountTv.text = ("¥" + String.format("%.2f", data.total))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardRecordVH {
        val view =
            LayoutInflater.from(context).inflate(R.layout.reward_record_item_layout, parent, false)
        return RewardRecordVH(view)
    }
}
