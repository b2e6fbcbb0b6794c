/*
 * The buttons of a trade row: buy, calendar reminder, comment, like and dislike. The flags passed
 * with like and dislike say whether the row shows the other count (so a like can lower it).
 */
package com.dalrora.raffle.ui.trade.adapter.viewholder

import android.view.View
import cool.dingstock.appbase.entity.bean.tide.TideItemEntity

interface OnTideItemActionClickListener {
    fun onBuyClick(entity: TideItemEntity)

    fun onCalendarClick(view: View, entity: TideItemEntity, postion: Int)

    fun onCommentClick(view: View, entity: TideItemEntity)

    fun onLikeClick(view: View, entity: TideItemEntity, showDislike: Boolean)

    fun onDislikeClick(view: View, entity: TideItemEntity, showLike: Boolean)
}
