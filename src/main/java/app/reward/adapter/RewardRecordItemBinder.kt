/*
 * Fills one reward record row with the platform label, order time, status text and color, goods
 * image and title, order number, commission and order total. onCreateViewHolder inflates the row
 * detached from the parent, and bindItem rewrites every view on each bind, using the binder's
 * context for colors.
 */
package app.reward.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import cool.dingstock.appbase.adapter.itembinder.DcBaseItemBinder
import cool.dingstock.appbase.entity.bean.home.bp.RewardRecordEntity
import cool.dingstock.appbase.ext.loadWithPlaceholder
import cool.dingstock.bp.R
import cool.dingstock.bp.ui.reward.item.RewardRecordVH
import cool.dingstock.lib_base.util.DateUtils

class RewardRecordItemBinder : DcBaseItemBinder<RewardRecordEntity, RewardRecordVH>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardRecordVH {
        val view =
            LayoutInflater.from(context).inflate(R.layout.reward_record_item_layout, parent, false)
        return RewardRecordVH(view)
    }

    override fun bindItem(holder: RewardRecordVH, data: RewardRecordEntity) {
        // The four known platform codes map to display names; any other value is shown unchanged.
        val plat = when (data.plat) {
            "tm" -> {
                "天猫"
            }
            "jd" -> {
                "京东"
            }
            "tb" -> {
                "淘宝"
            }
            "pdd" -> {
                "拼多多"
            }
            else -> {
                data.plat
            }
        }
        holder.platTv.text = plat
        holder.orderTime.text = "下单时间：${DateUtils.formatDateTime(data.createdAt)}"
        // If rewordStatus matches none of the three branches, for example when it is null, no
        // color is set and a reused holder keeps the color from its earlier item.
        when (data.rewordStatus) {
            RewardRecordEntity.RewordStatus.waiting -> {
                holder.statusTv.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_red
                    )
                )
            }
            RewardRecordEntity.RewordStatus.processing -> {
                holder.statusTv.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_blue
                    )
                )
            }
            RewardRecordEntity.RewordStatus.processed -> {
                holder.statusTv.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.c3d3e45
                    )
                )
            }
            else -> {}
        }
        // The label comes from the status enum's str, so a null status gives null text.
        holder.statusTv.text = data.rewordStatus?.str
        holder.goodsIv.loadWithPlaceholder(data.goodsImg)
        holder.goodsTitleTv.text = data.title
        holder.orderNumberTv.text = "订单编号：${data.id}"
        // The "%.2f" format pads or rounds to two decimals in the default locale, e.g. a
        // commission of 3.5 shows as ¥3.50.
        val price = String.format("%.2f", data.commission)
        holder.rewardAmountTv.text = "¥$price"
        holder.countTv.text = "共${data.skuNum}件商品"

        // The total uses the same two-decimal format as the commission.
        val total = String.format("%.2f", data.total)
        holder.totalAmountTv.text = "¥$total"
    }
}
