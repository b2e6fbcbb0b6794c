/*
 * Binds recommended-user rows: an avatar, a nickname, an intro and a follow button whose selected
 * state and label track data.followed. Tapping the button hands the user id and the current
 * followed value to a listener set from outside. The binder never changes the entity, so the
 * caller must update it and rebind the row for the button to change.
 */
package cool.dalrora.post.item

import android.view.LayoutInflater
import android.view.ViewGroup
import cool.dingstock.appbase.adapter.itembinder.BaseViewBindingItemBinder
import cool.dalrora.appbase.entity.bean.home.RecommendKolUserEntity
import cool.dingstock.appbase.ext.loadAvatar
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dalrora.post.databinding.HomeItemRecommendUserBinding

class RecommendUserItemBinder : BaseViewBindingItemBinder<RecommendKolUserEntity, HomeItemRecommendUserBinding>() {

    // 关注用户点击监听
    private var followClickListener: ((userId: String, followed: Boolean) -> Unit)? = null

    override fun onConvert(
        binding: HomeItemRecommendUserBinding,
        data: RecommendKolUserEntity
    ) {
        binding.run {
            iv.loadAvatar(data.avatarUrl)
            tvName.text = data.nickName
            tvDesc.text = data.briefIntro
            tvBtn.isSelected = data.followed
            tvBtn.text = if (data.followed) "已关注" else "关注"
            tvBtn.setOnShakeProofClickListener {
                // The listener is read at click time, so one set after binding still applies;
                // until one is set, taps do nothing. The followed value passed is the state before
                // the tap.
                followClickListener?.invoke(data.id, data.followed)
            }
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): HomeItemRecommendUserBinding {
        return HomeItemRecommendUserBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    fun setFollowClickListener(block: ((userId: String, followed: Boolean) -> Unit)) {
        followClickListener = block
    }

}
