/*
 * Handles the buttons on each list row: buy, calendar reminder, comment, like and dislike. Buy,
 * calendar, like and dislike check login through DcAccountManager first; the comment route asks
 * for login itself. Like and dislike call raffleApi and, only when the response has no error,
 * change the entity's flags and counts in place, keep the two flags exclusive and then redraw the
 * whole list through fragment.listAdapter. Calendar clicks go to the fragment's permission flow.
 */
package com.dalrora.raffle.ui.trade.index

import android.text.TextUtils
import android.view.View
import com.dalrora.raffle.ui.trade.adapter.cell.DataCell
import com.dalrora.raffle.ui.trade.adapter.viewholder.OnTideItemActionClickListener
import cool.dingstock.appbase.constant.HomeConstant
import cool.dingstock.appbase.router.DcRouter
import cool.dingstock.appbase.entity.bean.tide.TideItemEntity
import cool.dalrora.appbase.serviceloader.TradeType
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.lib_base.util.ToastHelper
import io.reactivex.rxjava3.functions.Consumer
import analytics.AnalyticsTracker
import json.JsonUtils
import router.RouteBuilder

class TideItemActionListener(
    val cell: DataCell,
    val fragment: TradeHomeIndexFragment
) : OnTideItemActionClickListener {
    override fun onBuyClick(entity: TideItemEntity) {
        if (!DcAccountManager.requireLogin(cell.context)) {
            return
        }
        // The event name depends on the trade type; it is logged only after login passes, even
        // when there is no link to open.
        AnalyticsTracker.onEvent(
            if (fragment.viewModel.tradeType == TradeType.Nft) "SaleP_click_NFTP_NFTList"
            else "SaleP_click_TidePlay_TidePlayList"
        )
        // A non-empty linkUrl opens through the router; otherwise a toast says there is no
        // purchase link.
        if (!TextUtils.isEmpty(entity.linkUrl)) {
            val linkUrl = entity.linkUrl
            fragment.DcRouter(linkUrl ?: "").start()
        } else {
            ToastHelper.getInstance().showToast(cell.context, "暂无购买链接")
        }
    }

    override fun onCalendarClick(view: View, entity: TideItemEntity, postion: Int) {
        if (!DcAccountManager.requireLogin(cell.context)) {
            return
        }
        // The calendar change itself happens in the fragment, after both calendar permissions are
        // granted.
        fragment.requestCalendarPermission(entity, postion)
    }

    override fun onCommentClick(view: View, entity: TideItemEntity) {
        // Opens the comment page for this item with type "tide" and passes a JSON sketch of the
        // entity as an extra.
        RouteBuilder(fragment.requireContext(), HomeConstant.Uri.REGION_COMMENT)
            .putUriParameter("id", entity.id)
            .putUriParameter("commentType", "tide")
            .needLogin()
            .putExtra("productBean", JsonUtils.toJson(entity.sketch()))
            .start()
    }

    override fun onLikeClick(view: View, entity: TideItemEntity, showDislike: Boolean) {
        val context = fragment.requireContext()
        if (!DcAccountManager.requireLogin(context)) {
            return
        }
        // The request sends the opposite of the current liked flag. Nothing changes locally until
        // a response without err arrives; error responses and failures are ignored.
        fragment.viewModel.raffleApi.likeProduct(entity.id, !entity.liked)
            .subscribe(Consumer {
                if (it.err) {
                } else {
                    entity.liked = !entity.liked

                    // 更新点赞数
                    if (entity.liked) {
                        // Example: liked false, likeCount 5, disliked true, dislikeCount 2,
                        // showDislike true gives liked true, likeCount 6, dislikeCount 1, disliked
                        // false. Unliking lowers likeCount but never below 0.
                        entity.likeCount += 1
                        if (entity.disliked && entity.dislikeCount > 0 && showDislike) {
                            entity.dislikeCount -= 1
                        }
                        entity.disliked = false
                    } else if (entity.likeCount > 0) {
                        entity.likeCount -= 1
                    }
                    // The whole list is redrawn because the row position is not passed to this
                    // callback.
                    fragment.listAdapter.notifyDataSetChanged()
                }
            }, Consumer { })
    }

    override fun onDislikeClick(view: View, entity: TideItemEntity, showLike: Boolean) {
        val context = fragment.requireContext()
        if (!DcAccountManager.requireLogin(context)) {
            return
        }
        // Mirrors the like flow, with the roles of the two flags and counts swapped.
        fragment.viewModel.raffleApi.dislikeProduct(entity.id, !entity.disliked)
            .subscribe(
                Consumer {
                    if (it.err) {
                    } else {
                        entity.disliked = !entity.disliked

                        // 更新点踩数
                        if (entity.disliked) {
                            // Example: disliked false, dislikeCount 0, liked true, likeCount 3,
                            // showLike true gives disliked true, dislikeCount 1, likeCount 2,
                            // liked false.
                            entity.dislikeCount += 1
                            if (entity.liked && entity.likeCount > 0 && showLike) {
                                entity.likeCount -= 1
                            }
                            entity.liked = false
                        } else if (entity.dislikeCount > 0) {
                            entity.dislikeCount -= 1
                        }
                        fragment.listAdapter.notifyDataSetChanged()
                    }
                },
                Consumer { })
    }
}
