/*
 * Binds one goods entity to a list row, filling the image, title, company, descriptions,
 * participant count, price, and the comment, like and dislike counts with their selected states.
 * The price decides whether a price or a go-to button is shown. A ten-minute sale window together
 * with a seckill link decides whether the clock button offers a seckill or a reminder. Every click
 * is forwarded with the bound entity to the optional actionListener, so clicks do nothing while it
 * is null. onCreateViewHolder inflates the row that convert later fills.
 */
package com.dalrora.raffle.ui.goods.cell

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.dalrora.raffle.R
import com.dalrora.raffle.databinding.ItemGoodsLayoutBinding
import cool.dalrora.appbase.entity.bean.goods.TopGoodsEntity
import cool.dingstock.appbase.ext.formatCompactCount
import cool.dingstock.appbase.ext.loadShapeCorners
import cool.dingstock.appbase.ext.loadWithRadius
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.appbase.ext.setVisibleIf
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import ui.extensions.setTintResource

class GoodsDataCell : BaseItemBinder<TopGoodsEntity, GoodsDataVH>() {
    var actionListener: OnGoodsItemActionClickListener? = null

    override fun convert(holder: GoodsDataVH, data: TopGoodsEntity) {
        holder.binding.apply {

            icon.loadWithRadius(data.imageUrl)
            nameTv.text = data.title
            // 公司logo
            companyLogo.loadShapeCorners(data.companyLogo, 4f)
            // 公司名字
            companyName.text = data.company
            //  发售描述
            desc.setVisibleIf(true)
            // desc is first made visible because holders are reused and an earlier bind may have
            // hidden it. With no extDesc, desc is hidden and the plain desc text moves into
            // extraDesc, so only one line shows.
            if (data.extDesc.isNullOrEmpty()) {
                desc.setVisibleIf(false)
                extraDesc.text = data.desc
            } else {
                //sku描述
                desc.text = data.desc
                //附加描述
                extraDesc.text = data.extDesc
            }
            // 参与人数
            joinCount.text = "${formatCompactCount(data.joinedCount)}人已参与"
            //价格
            val price = data.price
            // An empty or null price hides the price and shows goTo. Any other price shows the
            // price and removes goTo.
            when {
                price.isNullOrEmpty() -> {
                    this.price.setVisibleIf(false)
                    goTo.setGoneIf(false)
                }

                price.contains("￥") -> {
                    this.price.setVisibleIf(true)
                    goTo.setGoneIf(true)
                    // Text before the first ￥ is set to 10dp. For example, "约￥1299" gives p3 = 1,
                    // so only "约" shrinks. A leading ￥ gives an empty span and no size change.
                    val p3 = price.indexOf("￥")
                    val string = SpannableString(price)
                    string.setSpan(
                        AbsoluteSizeSpan(10, true), 0, p3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    this.price.text = string
                }

                else -> {
                    this.price.setVisibleIf(true)
                    goTo.setGoneIf(true)
                    this.price.text = price
                }
            }
            //评论
            commentLayer.apply {
                commentText.text = data.commentCount.toString()

                //不喜欢
                dislikeIcon.isSelected = data.disliked
                dislikeText.isSelected = data.disliked
                dislikeText.text = data.dislikeCount.toString()
                //喜欢
                likeIcon.isSelected = data.liked
                // These selected states are read back from the views at click time and passed to
                // the opposite callback. The like click receives the dislike state, and the
                // dislike click receives the like state.
                likeText.isSelected = data.liked
                likeText.text = data.likeCount.toString()
                //提醒、秒抢
                val saleDate = data.saleDate
                val seckillUrl = data.seckillUrl
                // saleSoon is true when the sale starts within 600000 ms (ten minutes) or has
                // already started. A null saleDate counts as 0, so it is always soon. With now =
                // T, a saleDate of T+5min is soon and T+15min is not.
                val saleSoon = (saleDate ?: 0L) < System.currentTimeMillis() + 10 * 60 * 1000
                if (saleSoon && !seckillUrl.isNullOrEmpty()) {
                    clockText.text = "秒抢"
                    clockText.isSelected = false
                    clockIcon.setImageResource(R.drawable.calendar_icon_bp)
                    clockLayer.setOnShakeProofClickListener {
                        //点击秒抢
                        actionListener?.onSeckillClick(data)
                    }
                } else {
                    // When this branch is not taken, the clock becomes a reminder toggle. Its
                    // click passes holder.layoutPosition, which is read when the click happens,
                    // not when the row is bound.
                    clockIcon.setImageResource(R.drawable.ic_tide_clock_icon)
                    clockText.text = "提醒我"
                    // The subscription flag drives both the text's selected state and the icon
                    // tint, blue when subscribed and grey otherwise.
                    clockText.isSelected = data.isSubscribe
                    if (data.isSubscribe) {
                        clockIcon.setTintResource(R.color.color_blue)
                    } else {
                        clockIcon.setTintResource(R.color.text_9fa5b3)
                    }
                    //点击提醒
                    clockLayer.setOnShakeProofClickListener { v ->
                        actionListener?.onRemindClick(v, data, holder.layoutPosition)
                    }
                }
                //点击like
                likeLayer.setOnShakeProofClickListener { v ->
                    actionListener?.onLikeClick(v, data, dislikeText.isSelected)
                }
                //点击不喜欢
                dislikeLayer.setOnShakeProofClickListener { v ->
                    actionListener?.onDislikeClick(v, data, likeText.isSelected)
                }
                //点击评论
                commentLayer.setOnShakeProofClickListener { v ->
                    actionListener?.onCommentClick(v, data)
                }
            }
            //点击前往
            goTo.setOnShakeProofClickListener {
                actionListener?.onGoToClick(data)
            }
            //点击item
            root.setOnShakeProofClickListener {
                // The sale window is recomputed when the click happens. If time has passed since
                // binding, the row may open the seckill even though the clock still shows a
                // reminder.
                val saleDate = data.saleDate
                val seckillUrl = data.seckillUrl
                val saleSoon = (saleDate ?: 0L) < System.currentTimeMillis() + 10 * 60 * 1000
                if (saleSoon && !seckillUrl.isNullOrEmpty()) {
                    actionListener?.onSeckillClick(data)
                } else {
                    actionListener?.onGoToClick(data)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GoodsDataVH {
        // The row is not attached here because the list attaches the holder's view itself.
        val binding =
            ItemGoodsLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GoodsDataVH(binding)
    }

}
