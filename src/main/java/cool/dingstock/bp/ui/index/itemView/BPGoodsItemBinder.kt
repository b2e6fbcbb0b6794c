/*
 * Renders one goods entry as a list row and turns taps on it into login-gated navigation or
 * listener callbacks. The binder inflates one fixed layout per row. On each bind it hands the
 * holder the entity, its current listener and type string, and itself. The holder fills text,
 * spans, the image and visibility from the entity, then installs click handlers that first require
 * login and then either open a route or call the shared listener. The type string only changes the
 * remind button's wording, and the binder reference lets clicks report the row's position for
 * analytics.
 */
package cool.dingstock.bp.ui.index.itemView

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView

import cool.dingstock.appbase.SpanUtils
import cool.dingstock.appbase.adapter.itembinder.DcBaseItemBinder
import cool.dingstock.appbase.constant.AccountConstant
import cool.dingstock.appbase.entity.bean.home.bp.GoodsItemEntity
import cool.dingstock.appbase.ext.loadShapeCorners
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.appbase.mvvm.activity.ECloudUrl
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.bp.R
import cool.dingstock.lib_base.util.ScreenUtil
import cool.dingstock.lib_base.util.SizeUtils

import config.ConfigManager
import router.RouteBuilder
import analytics.AnalyticsTracker

import kotlin.math.ceil

/**
 * The listener and type set on this binder are read at every bind, so assign them before rows are
 * bound.
 */
class BPGoodsItemBinder :
        DcBaseItemBinder<GoodsItemEntity, BPGoodsItemBinder.BPGoodsViewHolder>() {

    /**
     * Receives item, remind and buy taps from every row; when null, taps still pass the login
     * check and tracking but call nothing further.
     */
    var clickListener4:GoodItemClickListener? =null
    /**
     * Compared against the holder's page value to pick the remind button's wording; the empty
     * default selects the add-reminder wording.
     */
    var type:String = ""

    /**
     * Looks up the row's views once, when the holder is built, so each bind only writes to them.
     */
    class BPGoodsViewHolder(itemView: View) : BaseViewHolder(itemView) {

        val goodsTitle: TextView = itemView.findViewById(R.id.tv_goods_title)
        val storeType: TextView = itemView.findViewById(R.id.store_type_tv)
        val date: TextView = itemView.findViewById(R.id.data_tv)
        val topLine: View = itemView.findViewById(R.id.line1)
        val bottomLine: View = itemView.findViewById(R.id.line2)
        val startTime: TextView = itemView.findViewById(R.id.start_time_tv)
        val price: TextView = itemView.findViewById(R.id.tv_goods_price)
        val routeStore: TextView = itemView.findViewById(R.id.tv_route_store)
        val remind: TextView = itemView.findViewById(R.id.tv_remind)
        val cover: ShapeableImageView = itemView.findViewById(R.id.riv_goods_cover)

        val originalPrice: TextView = itemView.findViewById(R.id.original_price_tv)
        val rewardLayout: View = itemView.findViewById(R.id.reward_lin)
        val rewardNormal: TextView = itemView.findViewById(R.id.tv_reward_normal)
        val rewardVip: TextView = itemView.findViewById(R.id.tv_reward_vip)
        val couponIcon: TextView = itemView.findViewById(R.id.coupon_icon_tv)

        val goodLabel:TextView = itemView.findViewById(R.id.tv_good_label)
        val cardLabel:CardView = itemView.findViewById(R.id.card_label)
        private val labelTopMargin = (cardLabel.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0

        val realize:TextView = itemView.findViewById(R.id.tv_realize)

        //type 与此相同时显示移除文案
        var page = "RemindListPage"

        /**
         * Visibility toggles here run both ways, so a recycled holder drops the previous entry's
         * state. Listeners are set again on every bind so they capture the current item and
         * listener.
         */
        fun bind(
            item: GoodsItemEntity,
            listener: GoodItemClickListener?,
            type: String,
            context: Context,
            itemBinder: BPGoodsItemBinder
        ) {
            //commission 显示 commissionStr+commission
            //vipCommission 显示 vipCommissionStr+vipCommission

            SpanUtils.with(rewardNormal)
                .append(item.commissionStr?:"")
                .setForegroundColor(Color.parseColor(context.resources.getString(R.color.color_25262a)))
                .append(item.commission?:"")
                .setForegroundColor(Color.parseColor("#FF6F26"))
                .create()

            // Same two-part text as the normal reward: a prefix in its own color, then the value
            // in orange, with null parts written as empty text.
            SpanUtils.with(rewardVip)
                .append(item.vipCommissionStr?:"")
                .setForegroundColor(Color.parseColor("#9D5023"))
                .append(item.vipCommission?:"")
                .setForegroundColor(Color.parseColor("#FF6F26"))
                .create()

            // The coupon badge hides whenever the item has no coupon.
            couponIcon.setGoneIf(!item.hasCoupon)
            couponIcon.text = item.couponInfo

            cover.loadShapeCorners(item.imgUrl)
            cardLabel.setGoneIf(item.label.isNullOrBlank())
            if(!item.label.isNullOrBlank()){
                val label = item.label + "  " + item.name
                val length1 = label.length
                val length2 = item.label!!.length
                // Worked example: label "HOT" and name "Dunk" give "HOT  Dunk" of length 9.
                // mText_style2 covers 0–3, and mText_style1 covers 4–9, starting after the first
                // of the two spaces.
                SpannableStringBuilder(label).run {
                    setSpan(
                        TextAppearanceSpan(context,R.style.mText_style2),0,length2,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        TextAppearanceSpan(context,R.style.mText_style1),length2 + 1,length1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    goodsTitle.text = this
                }
                goodLabel.text = item.label
                try {
                    // A missing or malformed color makes parseColor throw, and the catch falls
                    // back to blue.
                    goodLabel.setBackgroundColor(Color.parseColor(item.labelColor))
                } catch (e: Exception) {
                    goodLabel.setBackgroundColor(Color.BLUE)
                }
                //标题超过一行时下移标签
                if(ceil(goodsTitle.paint.measureText(goodsTitle.text.toString()) / (ScreenUtil.getScreenWidth(context) - SizeUtils.dpToPx(165f))).toInt() >=2){
                    val lp = cardLabel.layoutParams as? ViewGroup.MarginLayoutParams
                    // The value 8 is applied as raw pixels, not converted from dp.
                    lp?.topMargin = 8
                    cardLabel.layoutParams = lp
                }else{
                    val lp = cardLabel.layoutParams as? ViewGroup.MarginLayoutParams
                    lp?.topMargin = labelTopMargin
                    cardLabel.layoutParams = lp
                }
            }else{
                // Without a label, the title is the plain name.
                goodsTitle.text = item.name
            }


            storeType.text = item.platformName
            date.text = item.date
            // The date and its top divider share one condition, so both show or hide together;
            // start time and the bottom divider are paired the same way.
            date.setGoneIf(TextUtils.isEmpty(item.date))
            topLine.setGoneIf(TextUtils.isEmpty(item.date))
            startTime.text = item.start
            startTime.setGoneIf(TextUtils.isEmpty(item.start))
            bottomLine.setGoneIf(TextUtils.isEmpty(item.start))
            price.text = item.price

            originalPrice.text = item.originalPrice
            originalPrice.setGoneIf(TextUtils.isEmpty(item.originalPrice))
            // Assigning flags replaces all of them, so anti-alias is set again alongside
            // strike-through.
            originalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            // The whole reward block hides when commission is empty, even if a VIP commission is
            // present.
            rewardLayout.setGoneIf(TextUtils.isEmpty(item.commission))

            // Selected state mirrors the reminded flag so the button's styling can reflect it.
            remind.isSelected = item.isReminded
            if (type == page){
                remind.text = if (item.isReminded) "已移除" else "移除"
            }else {
                remind.text = if (item.isReminded) "已加入提醒" else "加入提醒"
            }


            routeStore.text = "前往" + item.platformName
            routeStore.setOnClickListener { view ->
                if (!DcAccountManager.requireLogin(context)) {
                    return@setOnClickListener
                }
                RouteBuilder(routeStore.context, item.linkUrl).start()
            }

            // Logged-out users go to the account index and non-VIP users to the VIP center cloud
            // URL. Only VIP users are tracked and forwarded as an item click.
            rewardVip.setOnShakeProofClickListener {
                val user = DcAccountManager.getCurrentUser()
                if (user == null) {
                    RouteBuilder(context, AccountConstant.Uri.INDEX).start()
                } else {
                    if (!user.isVip) {
                        ConfigManager.getInstance().openCloudUrl(context, ECloudUrl.VipCenter)
                    } else {
                        if (DcAccountManager.requireLogin(context)) {
                            // Position is reported one-based, so the first row logs "1".
                            AnalyticsTracker.trackEvent(
                                "BpSecKill_click_HotSaleList", "title", item.name, "position",
                                (itemBinder.getItemPosition(this) + 1).toString()
                            )
                            listener?.onItemClick(item)
                        }
                    }
                }
            }


            remind.setOnClickListener { view ->
                if (!DcAccountManager.requireLogin(context)) {
                    return@setOnClickListener
                }
               // Taps on already-reminded items are ignored, so onRemindClick fires only for items
               // not yet reminded.
               if(item.isReminded){
                   return@setOnClickListener
               }
                listener?.onRemindClick(item)
            }
            // Buy taps reach onBuyClick only after the login check passes.
            routeStore.setOnClickListener {
                if (!DcAccountManager.requireLogin(context)) {
                    return@setOnClickListener
                }
                listener?.onBuyClick(item)
            }

            // A whole-row tap passes the login gate, logs the same analytics event as the VIP tap,
            // then calls onItemClick.
            this.itemView.setOnShakeProofClickListener {
                //登录拦截
                if (!DcAccountManager.requireLogin(context)) {
                    return@setOnShakeProofClickListener
                }
                AnalyticsTracker.trackEvent(
                    "BpSecKill_click_HotSaleList", "title", item.name, "position",
                    (itemBinder.getItemPosition(this) + 1).toString()
                )
                listener?.onItemClick(item)
            }
            //判断是否显示数字币交易
            realize.visibility = if (item.tradingDigitalUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
            realize.setOnShakeProofClickListener {
                // Routes to the trading URL using the row view's context.
                RouteBuilder(itemView.context, item.tradingDigitalUrl ?: "").start()
            }
        }

        companion object {
            fun create(parent:ViewGroup): BPGoodsViewHolder {
                // Inflates with attachToRoot false so the RecyclerView adds the view itself, using
                // the context of the parent's root view.
                return BPGoodsViewHolder(
                    LayoutInflater.from(parent.getRootView().context).inflate(
                        R.layout.item_sneaker_goods,
                        parent,
                        false
                    )
                )
            }
        }
    }


    override fun bindItem(holder: BPGoodsViewHolder, data: GoodsItemEntity) {
        // The listener is captured when the row is bound, so replacing clickListener4 later
        // affects only rows bound afterwards.
        holder.bind(data,clickListener4,type,context,this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BPGoodsViewHolder {
        // Every view type gets the same holder and layout.
        return BPGoodsViewHolder.create(parent)
    }
}
