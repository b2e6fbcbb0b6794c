/*
 * Binds one mutual-follow user row in a list: avatar, nickname colored by VIP status, verified
 * flag, and a follow-state view that is hidden on the current user's own row. Tapping the row
 * requires login, pushes the row's id, nickname and avatar into IMHelper when all are present,
 * then opens a conversation with that user's objectId.
 */
package cool.dingstock.im.userList

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import cool.dingstock.appbase.adapter.itembinder.BaseViewBindingItemBinder
import cool.dalrora.appbase.entity.bean.avatar.DcAvatarInfo
import cool.dingstock.appbase.entity.bean.mine.AccountInfoBriefEntity
import cool.dingstock.appbase.ext.setInvisible
import cool.dingstock.appbase.ext.setInvisibleIf
import cool.dingstock.appbase.ext.setTextColorRes
import cool.dingstock.appbase.helper.IMHelper
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.im.R
import cool.dingstock.uicommon.databinding.MineItemFollowBinding

class FollowEachOtherItemBinder : BaseViewBindingItemBinder<AccountInfoBriefEntity, MineItemFollowBinding>() {
    override fun onConvert(vb: MineItemFollowBinding, data: AccountInfoBriefEntity) {
        // Read once per bind, so the own-row check at the end uses the account as it was when this
        // row was bound.
        var user = DcAccountManager.getCurrentUser()
        vb.userAvatar.setupAvatar(
            DcAvatarInfo(
                data.nftAvatarId,
                data.nftAvatarUrl,
                data.avatarUrl,
                data.avatarPendantUrl
            ),
            false
        )

        // isVip is nullable; only an explicit true picks the VIP color, while null and false both
        // take the other branch.
        vb.userNickname.setTextColor(
            Color.parseColor(
                if (data.isVip == true) "#EEA147" else context.resources.getString(
                    R.color.color_25262a
                )
            )
        )
        vb.userNickname.text = data.nickName
        // Text, text color and background are reset on every bind, so a recycled view never keeps
        // the look of the row it showed before.
        vb.followState.text = ""
        vb.followState.setTextColorRes(R.color.color_25262a)
        vb.followState.background =
            AppCompatResources.getDrawable(context, cool.mobile.account.R.drawable.common_black_bg_r_20)

        if (data.isVerified) {
            vb.flagIsVerified.run {
                setInvisibleIf()
            }
        } else {
            vb.flagIsVerified.run {
                setInvisible()
            }
        }

        // If requireLogin returns false the tap ends here. Otherwise IMHelper.updateUserInfo runs
        // only when objectId, nickName and avatarUrl are all non-null.
        vb.container.setOnShakeProofClickListener {
            if (!DcAccountManager.requireLogin(context)) {
                return@setOnShakeProofClickListener
            }
            // 更新用户信息
            data.objectId?.let { it1 ->
                data.nickName?.let { it2 ->
                    data.avatarUrl?.let { it3 ->
                        IMHelper.updateUserInfo(
                            it1,
                            it2,
                            it3
                        )
                    }
                }
            }
            // Runs even when nickName or avatarUrl is null, so a conversation can open without the
            // profile update; a null objectId opens nothing.
            data.objectId?.let { it1 ->
                IMHelper.navigationChatDetail(context, 1, it1)
            }
        }

        //不能关注自己
        if (user == null || user.id != data.id) {
            vb.followState.visibility = View.VISIBLE
        } else {
            vb.followState.visibility = View.GONE
        }

        // Hidden on every row regardless of data.
        vb.followNumber.visibility = View.GONE
    }

    /**
     * Inflated with attachToParent false; the list attaches the row view itself.
     */
    override fun createBinding(parent: ViewGroup, viewType: Int): MineItemFollowBinding {
        return MineItemFollowBinding.inflate(LayoutInflater.from(context), parent, false)
    }
}
