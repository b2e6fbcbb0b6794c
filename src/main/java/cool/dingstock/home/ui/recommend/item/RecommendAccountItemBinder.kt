/*
 * Binds one recommended account row: avatar, nickname, follower count, a verified badge and a
 * follow checkbox. Tapping the checkbox area flips the entity's notFollow flag in place and
 * redraws the checkbox. It then reports the account id and the new state to the optional
 * CheckListener set through setCheckListener.
 */
package cool.dingstock.home.ui.recommend.item

import android.view.View
import android.view.ViewGroup

import cool.dingstock.appbase.adapter.itembinder.DcBaseItemBinder
import cool.dingstock.appbase.entity.bean.mine.AccountInfoBriefEntity
import cool.dingstock.appbase.ext.loadImage

class RecommendAccountItemBinder :
    DcBaseItemBinder<AccountInfoBriefEntity, RecommendViewHolder>() {

    private var checkListener: CheckListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendViewHolder {
        return RecommendViewHolder.create(parent)
    }

    override fun bindItem(holder: RecommendViewHolder, data: AccountInfoBriefEntity) {
        holder.avatar.loadImage(data.avatarUrl)
        holder.nickname.text = data.nickName
        holder.accountText.text = "${data.fansCount}人关注"
        if (data.isVerified) {
            holder.verifiedIcon.visibility = View.VISIBLE
        } else {
            // INVISIBLE hides the badge but keeps its space in the layout.
            holder.verifiedIcon.setVisibility(View.INVISIBLE)
        }
        // Selected means the account will be followed, so the flag is inverted.
        holder.checkBox.isSelected = !data.notFollow
        holder.checkBoxLayout.setOnClickListener {
            // The entity itself is changed, so a later rebind of the same item shows the toggled
            // state.
            data.notFollow = !data.notFollow
            holder.checkBox.isSelected = !data.notFollow
            checkListener?.onCheckChanged(data.id, holder.checkBox.isSelected)
        }
    }

    fun setCheckListener(checkListener: CheckListener?) {
        this.checkListener = checkListener
    }

}
