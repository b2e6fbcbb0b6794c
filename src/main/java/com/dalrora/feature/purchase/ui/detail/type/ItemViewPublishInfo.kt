/*
 * Binds one market detail item into a list row. It inflates the publish-info layout, fills in the
 * note, nickname, avatar, price and location, and sets up the action button according to who owns
 * the post. On the user's own post, the button opens a confirmation dialog that passes the item
 * and its adapter position to onDelete. On anyone else's post, the button checks login and opens a
 * chat with the poster.
 */
package com.dalrora.feature.purchase.ui.detail.type

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.dalrora.feature.purchase.databinding.PurchaseItemLayoutDetailPublishInfoBinding
import cool.dalrora.appbase.entity.bean.purchase.MarketDetailItemEntity
import cool.dingstock.appbase.helper.IMHelper
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import app.dialog2.CommonDialog

class ItemViewPublishInfo(
    val onDelete: (MarketDetailItemEntity, Int) -> Unit
) : QuickViewBindingItemBinder<MarketDetailItemEntity, PurchaseItemLayoutDetailPublishInfoBinding>() {
    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): PurchaseItemLayoutDetailPublishInfoBinding {
        return PurchaseItemLayoutDetailPublishInfoBinding.inflate(layoutInflater, parent, false)
    }

    override fun convert(
        holder: BinderVBHolder<PurchaseItemLayoutDetailPublishInfoBinding>,
        data: MarketDetailItemEntity
    ) {
        val viewBinding = holder.viewBinding
        viewBinding.tvNote.text = data.niceNote()
        viewBinding.tvTitle.text = data.userMap.nickName
        viewBinding.ivAvatar.setAvatarUrl(data.userMap.avatarUrl)
        viewBinding.tvPrice.text = data.nicePrice()
        viewBinding.tvLocation.text = data.locationName
        // Ownership compares the item's userId with the current user's id. When nobody is logged
        // in, that id is null, so any item with a non-null userId takes the else branch.
        if (data.userId == DcAccountManager.getCurrentUser()?.id) {
            viewBinding.tvMessage.text = "删除"
            viewBinding.tvMessage.setOnShakeProofClickListener {
                CommonDialog.Builder(context).withTitle("删除发布信息").withContent("是否要删除已发布的出求信息？")
                    .withConfirmTxt("确定").withCancelTxt("取消").withConfirmClickListener {
                        // adapterPosition is read when confirm is tapped, not at bind time, so it
                        // gives the row's position at that moment. It can be -1 if the row has
                        // already been removed.
                        onDelete(data, holder.adapterPosition)
                    }.build().show()
            }
            viewBinding.tvMessage.visibility = View.VISIBLE
        } else {
            viewBinding.tvMessage.text = "私信"
            viewBinding.tvMessage.setOnShakeProofClickListener {
                val id = data.id
                if (DcAccountManager.requireLogin(context)) {
                    data.userMap.id?.also {
                        IMHelper.navigationChatDetail(context, 1, it)
                    }
                }
            }
            viewBinding.tvMessage.visibility = View.VISIBLE
        }
    }
}
