/*
 * A user row (search results, user lists): avatar, nickname, verified mark, follower count and a
 * follow button showing whether the signed-in user follows them. A tap on the row goes to the
 * binder's clickListener, a tap on the button to clickFollowStateListener. Where the list is shown
 * (showWhere) decides whether the follower count is shown (search shows it).
 */
package cool.dingstock.uicommon.mine.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cool.dingstock.appbase.adapter.itembinder.BaseViewBindingItemBinder
import cool.dingstock.appbase.adapter.itembinder.ViewBindingVH
import cool.dingstock.appbase.entity.bean.mine.AccountInfoBriefEntity
import cool.dingstock.uicommon.databinding.MineItemFollowBinding

class FollowItemBinder : BaseViewBindingItemBinder<AccountInfoBriefEntity, MineItemFollowBinding>() {

    enum class ShowWhere {
        Default,
        Search,
    }

    private var showWhere = ShowWhere.Default

    var clickFollowStateListener: ClickFollowStateListener? = null

    fun setShowWhere(where: ShowWhere) {
        showWhere = where
    }

    fun setFollowStateListener(listener: ClickFollowStateListener?) {
        clickFollowStateListener = listener
    }

    override fun bindItem(holder: ViewBindingVH<MineItemFollowBinding>, item: AccountInfoBriefEntity) {
        super.bindItem(holder, item)
        holder.binding.followState.setOnClickListener {
            clickFollowStateListener?.onFollowStateClick(item, getItemPosition(holder))
        }
    }

    override fun onConvert(vb: MineItemFollowBinding, data: AccountInfoBriefEntity) {
        vb.userAvatar.setAvatarUrl(data.avatarUrl)
        vb.userNickname.text = data.nickName
        vb.flagIsVerified.visibility = if (data.isVerified) View.VISIBLE else View.GONE
        vb.followNumber.visibility = if (showWhere == ShowWhere.Search) View.VISIBLE else View.GONE
        vb.followNumber.text = "粉丝 ${data.fansCount}"
        vb.followState.isSelected = data.followed
        vb.followState.text = if (data.followed) "已关注" else "关注"
    }

    override fun provideViewBinding(parent: ViewGroup, viewType: Int): MineItemFollowBinding {
        return MineItemFollowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }
}
