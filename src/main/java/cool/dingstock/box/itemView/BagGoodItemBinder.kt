/*
 * Binds BagGoodEntity records into bag grid cells and reports clicks to a caller-supplied
 * callback. The entity's type string splits rows into coupons and goods. Each kind passes opposite
 * flags to a fixed set of views, fills its own texts and picks one of two background drawables.
 * BagGoodVH looks up every child view once per holder, so onConvert only reads cached references
 * on each rebind. The click handler changes two views in place and then forwards the entity with
 * its current adapter position.
 */
package cool.dingstock.box.itemView

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import cool.dingstock.appbase.adapter.itembinder.DcBaseItemBinder
import cool.dingstock.appbase.entity.bean.box.BagGoodEntity
import cool.dingstock.appbase.ext.loadImage
import cool.dingstock.appbase.ext.setVisible
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.box.R

/**
 * The callback receives the bound entity and the position returned by getItemPosition when the
 * click happens.
 */
class BagGoodItemBinder(private val onGoodsClickListener: ((BagGoodEntity, Int) -> Unit)) : DcBaseItemBinder<BagGoodEntity, BagGoodItemBinder.BagGoodVH>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BagGoodVH {
        return BagGoodVH(
            LayoutInflater.from(context).inflate(R.layout.bag_good_item, parent, false)
        )
    }

    override fun onConvert(holder: BagGoodVH, data: BagGoodEntity) {
        // Only the exact string "coupon" counts as a coupon; any other or null type is bound as a
        // goods row.
        val isCoupon = data.type == "coupon"
        holder.border.setVisible(data.isShowBorder != true)
        holder.image.setVisible(isCoupon)
        holder.logo.setVisible(isCoupon)
        holder.line.setVisible(!isCoupon)
        holder.newIcon.setVisible(data.isNew != true)
        holder.money.setVisible(!isCoupon)
        holder.moneyType.setVisible(!isCoupon)
        holder.couponTimeLimit.setVisible(!isCoupon)
        // For coupons the flag is always true; for goods it is true only when expireInfo is null
        // or empty.
        holder.limitTime.setVisible(isCoupon || data.expireInfo.isNullOrEmpty())
        // Count is appended after an "x" prefix, e.g. a count of 3 shows "x3".
        holder.num.text = "x" + data.count
        // The background drawable is set on every bind, so a recycled cell never keeps the
        // drawable of its previous row kind.
        holder.bg.background = AppCompatResources.getDrawable(context, if (isCoupon) R.drawable.box_coupon_item_radius_5 else R.drawable.box_good_item_radius_5)
        if (isCoupon) {
            holder.money.text = data.discountInfo.toString()
            holder.moneyType.text = data.discountInfoPrefix
            holder.couponTimeLimit.text = data.expireInfo
        } else {
            // Goods show expireInfo in limitTime, while coupons show it in couponTimeLimit
            // instead.
            holder.limitTime.text = data.expireInfo

            holder.image.loadImage(data.icon)
            // Levels S to D each get their own badge background; any other level, including null,
            // leaves the previous background and only passes true to setVisible.
            when (data.level) {
                "S" -> {
                    holder.logo.background = AppCompatResources.getDrawable(context, R.drawable.box_good_level_s_bg)
                }
                "A" -> {
                    holder.logo.background = AppCompatResources.getDrawable(context, R.drawable.box_good_level_a_bg)
                }
                "B" -> {
                    holder.logo.background = AppCompatResources.getDrawable(context, R.drawable.box_good_level_b_bg)
                }
                "C" -> {
                    holder.logo.background = AppCompatResources.getDrawable(context, R.drawable.box_good_level_c_bg)
                }
                "D" -> {
                    holder.logo.background = AppCompatResources.getDrawable(context, R.drawable.box_good_level_d_bg)
                }
                else -> holder.logo.setVisible(true)
            }
            // The raw level string becomes the badge text in every goods branch, including unknown
            // levels.
            holder.logo.text = data.level
        }
        // The two view changes match what the isShowBorder == true and isNew == true flags would
        // produce. The entity is not modified here, so the next rebind recomputes both from the
        // data.
        holder.itemView.setOnShakeProofClickListener() {
            holder.border.setVisible(false)
            holder.newIcon.setVisible(true)
            onGoodsClickListener.invoke(data, getItemPosition(holder))
        }
    }


    /**
     * Each child is found by id once at construction and exposed through read-only getters, so
     * binding does no view lookups.
     */
    class BagGoodVH(view: View) : BaseViewHolder(view) {
        private val ivImg: ImageView = view.findViewById(R.id.iv_img)
        private val tvLogo: TextView = view.findViewById(R.id.tv_logo)
        private val ivNewIcon: ImageView = view.findViewById(R.id.iv_new_icon)
        private val tvNum: TextView = view.findViewById(R.id.tv_num)
        private val viewBorder: View = view.findViewById(R.id.view_border)
        private val viewBg: View = view.findViewById(R.id.view_bg)
        private val tvLimitTime: TextView = view.findViewById(R.id.tv_limit_time)
        private val tvMoneyType: TextView = view.findViewById(R.id.tv_money_type)
        private val tvMoney: TextView = view.findViewById(R.id.tv_money)
        private val ivLine: ImageView = view.findViewById(R.id.iv_line)
        private val tvCouponTimeLimit: TextView = view.findViewById(R.id.tv_coupon_time_limit)

        val image get() = ivImg
        val newIcon get() = ivNewIcon
        val line get() = ivLine
        val couponTimeLimit get() = tvCouponTimeLimit
        val limitTime get() = tvLimitTime
        val logo get() = tvLogo
        val money get() = tvMoney
        val moneyType get() = tvMoneyType
        val num get() = tvNum
        val bg get() = viewBg
        val border get() = viewBorder
    }
}
