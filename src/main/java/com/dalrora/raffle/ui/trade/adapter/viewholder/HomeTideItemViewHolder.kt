/*
 * A trade row of the sticky-section list: fills HomeItemTideLayoutBinding from a TideItemEntity
 * (title, company, price, sale time, like/dislike counts and the reminder state) and sends the
 * row's buttons to the OnTideItemActionClickListener. DataCell binds the same row in the binder
 * list through bindTide.
 */
package com.dalrora.raffle.ui.trade.adapter.viewholder

import com.dalrora.raffle.databinding.HomeItemTideLayoutBinding
import cool.dingstock.appbase.entity.bean.tide.TideItemEntity
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.appbase.widget.stickyheaders.SectioningAdapter
import cool.dingstock.lib_base.util.DateUtils

class HomeTideItemViewHolder(viewBinding: HomeItemTideLayoutBinding) :
    SectioningAdapter.ItemViewHolder(viewBinding.root) {

    val binding: HomeItemTideLayoutBinding = viewBinding

    private var listener: OnTideItemActionClickListener? = null

    fun setOnTideItemActionClickListener(listener: OnTideItemActionClickListener?) {
        this.listener = listener
    }

    fun bind(entity: TideItemEntity) {
        binding.bindTide(entity, listener) { bindingAdapterPosition }
    }
}

/** Fills the row from the entity; position gives the row's current place when a button is tapped. */
fun HomeItemTideLayoutBinding.bindTide(
    entity: TideItemEntity,
    listener: OnTideItemActionClickListener?,
    position: () -> Int
) {
    nameTv.text = entity.title
    companyTv.text = entity.company
    priceTv.text = entity.price ?: ""
    timeTv.text = entity.saleDate?.let { DateUtils.formatDate(it, "MM.dd HH:mm") } ?: ""
    commentLayer.likeTxt.text = entity.likeCount.toString()
    commentLayer.likeIcon.isSelected = entity.liked
    commentLayer.dislikeTxt.text = entity.dislikeCount.toString()
    commentLayer.dislikeIcon.isSelected = entity.disliked
    commentLayer.clockIv.isSelected = entity.isSubscribe
    commentLayer.clockTv.text = if (entity.isSubscribe) "已提醒" else "提醒"
    clItem.setOnShakeProofClickListener { listener?.onBuyClick(entity) }
    commentLayer.clockLayer.setOnShakeProofClickListener { listener?.onCalendarClick(it, entity, position()) }
    commentLayer.commentLayer.setOnShakeProofClickListener { listener?.onCommentClick(it, entity) }
    commentLayer.likeLayer.setOnShakeProofClickListener { listener?.onLikeClick(it, entity, true) }
    commentLayer.dislikeLayer.setOnShakeProofClickListener { listener?.onDislikeClick(it, entity, true) }
}
