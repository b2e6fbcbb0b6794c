/*
 * The profile page's header: avatar, nickname, description, the follow / fan / like counts, the
 * medal and points entries and the VIP strip. Taps go to the MineHeaderClickListener set on it:
 * the follow count to onMenuClick, the fan count to onLinkClick (both with the user's id), the like
 * count to onItemClick, the medal entry to onTabClick, the points entry to onSignClick, the avatar
 * and the VIP strip to onAvatarClick and, with nobody signed in, the nickname to onMoreClick.
 */
package cool.dingstock.mine.itemView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import cool.dingstock.appbase.entity.bean.circle.AccountBriefEntity
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.mine.databinding.MinePostHeaderBinding

class MinePostHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    val binding: MinePostHeaderBinding =
        MinePostHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    var listener: MineHeaderClickListener? = null

    private var userId: String = ""
    private var nickName: String = ""
    private var favorCount: Int = 0

    init {
        binding.layoutFocus.setOnClickListener { listener?.onMenuClick(userId) }
        binding.layoutFollowed.setOnClickListener { listener?.onLinkClick(userId) }
        binding.layoutThinkGood.setOnClickListener { listener?.onItemClick(nickName, favorCount) }
        binding.layoutMedal.setOnClickListener { listener?.onTabClick(userId) }
        binding.scoreLayer.setOnClickListener { listener?.onSignClick() }
        binding.mineHeadUserInfoIv.setOnClickListener { listener?.onAvatarClick() }
        binding.mineVipLayer.setOnClickListener { listener?.onAvatarClick() }
    }

    /** Shows a signed-out header: a login prompt in place of the name, no counts. */
    fun showLoggedOut(loginText: String) {
        userId = ""
        binding.mineHeaderUserInfoNickname.text = loginText
        binding.mineHeaderUserInfoNickname.setOnClickListener { listener?.onMoreClick() }
        binding.mineHeadUserInfoIv.setAvatarUrl(null)
        binding.tvUserDesc.text = ""
        binding.tvOtherUserDesc.setGoneIf(true)
        binding.tvFollowedCount.text = "0"
        binding.tvFansCount.text = "0"
        binding.tvClickGoodCount.text = "0"
        binding.scoreLayer.setGoneIf(true)
    }

    /**
     * Shows the profile. isMine picks the own-page form (description under the name, points entry
     * and VIP strip) or the visitor's form (description in the other line, no points or VIP).
     */
    fun setup(
        brief: AccountBriefEntity,
        desc: String?,
        followCount: Int,
        fansCount: Int,
        favorCount: Int,
        isMine: Boolean,
        credits: Int?,
    ) {
        userId = brief.id ?: brief.userInfo?.id ?: ""
        nickName = brief.nickName ?: ""
        this.favorCount = favorCount
        binding.mineHeaderUserInfoNickname.text = nickName
        binding.mineHeaderUserInfoNickname.setOnClickListener(null)
        val user = brief.userInfo
        if (user?.nftAvatarUrl.isNullOrEmpty()) {
            binding.mineHeadUserInfoIv.setAvatarUrl(brief.avatarUrl)
        } else {
            binding.mineHeadUserInfoIv.setAvatarUrl(user?.nftAvatarUrl)
        }
        binding.tvFollowedCount.text = followCount.toString()
        binding.tvFansCount.text = fansCount.toString()
        binding.tvClickGoodCount.text = favorCount.toString()
        if (isMine) {
            binding.tvUserDesc.text = desc ?: ""
            binding.tvUserDesc.setGoneIf(false)
            binding.tvOtherUserDesc.setGoneIf(true)
            binding.scoreLayer.setGoneIf(false)
            binding.tvScoreCount.text = (credits ?: 0).toString()
            binding.mineVipLayer.setGoneIf(false)
        } else {
            binding.tvOtherUserDesc.text = desc ?: ""
            binding.tvOtherUserDesc.setGoneIf(false)
            binding.tvUserDesc.setGoneIf(true)
            binding.scoreLayer.setGoneIf(true)
            binding.mineVipLayer.setGoneIf(true)
        }
    }
}
