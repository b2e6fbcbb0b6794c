/*
 * Receives the actions of a goods row along with the entity they concern. The like and dislike
 * callbacks also receive the opposite button's selected state as read from the view.
 */
package com.dalrora.raffle.ui.goods.cell

import android.view.View
import cool.dalrora.appbase.entity.bean.goods.TopGoodsEntity

interface OnGoodsItemActionClickListener {

    fun onItemClick(entity: TopGoodsEntity)
    fun onGoToClick(entity: TopGoodsEntity)
    fun onDislikeClick(view: View, entity: TopGoodsEntity, isLiked: Boolean)
    fun onLikeClick(view: View, entity: TopGoodsEntity, isDisliked: Boolean)
    fun onCommentClick(view: View, entity: TopGoodsEntity)

    fun onRemindClick(v: View, data: TopGoodsEntity, layoutPosition: Int)

    fun onSeckillClick(data: TopGoodsEntity)

}
