/*
 * Binds recommended account data into RecommendViewHolder rows and keeps each item's follow choice
 * on the entity. A tap flips notFollow, copies the result to the box's selected state, and reports
 * it to the optional listener, so a caller can read choices from either the data list or the
 * callbacks.
 */
package cool.dingstock.home.ui.recommend.item

import android.view.View
import cool.dingstock.appbase.adapter.itembinder.DcBaseItemBinder
import cool.dingstock.appbase.entity.bean.mine.AccountInfoBriefEntity
import cool.dingstock.appbase.ext.loadAvatar
import android.view.ViewGroup

/**
 * 推荐关注账号列表项
 */
class RecommendAccountBinder : DcBaseItemBinder<AccountInfoBriefEntity, RecommendViewHolder>() {

    var listener: CheckListener? = null

    override fun bindItem(holder: RecommendViewHolder, data: AccountInfoBriefEntity) {
        holder.avatar.loadAvatar(data.avatarUrl)
        holder.nickname.text = data.nickName
        holder.accountText.text = "${data.fansCount}人关注"
        if (data.isVerified) {
            holder.verifiedIcon.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the icon's space, so the row layout does not shift.
            holder.verifiedIcon.visibility = View.INVISIBLE
        }
        // Selected means the account will be followed. It is restored from the entity on every
        // bind, so a recycled row shows its own item's state.
        holder.checkBox.isSelected = !data.notFollow
        holder.checkBoxLayout.setOnClickListener {
            data.notFollow = !data.notFollow
            holder.checkBox.isSelected = !data.notFollow
            listener?.onCheckChanged(data.id, holder.checkBox.isSelected)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendViewHolder {
        return RecommendViewHolder.create(parent)
    }
}
