/*
 * Shows the logged-in user's avatar, nickname and a membership line. The line is a sign-up prompt
 * for non-members and the expiry date for active members.
 */
package cool.dingstock.mine.ui.vip.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cool.dingstock.appbase.entity.bean.account.DcLoginUser
import cool.dingstock.appbase.ext.loadAvatar
import cool.dingstock.mine.R
import cool.dingstock.mine.databinding.UserViewLayoutUserInfoBinding
import java.text.SimpleDateFormat

class VipUserView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val rootView: View = inflate(context, R.layout.user_view_layout_user_info, this)
    private val binding: UserViewLayoutUserInfoBinding =
        UserViewLayoutUserInfoBinding.bind(rootView)

    fun updateVipInfo(currentUser: DcLoginUser) {
        binding.avatar.loadAvatar(currentUser.avatarUrl)
        binding.nickname.text = currentUser.nickName
        // vipValidity is compared with System.currentTimeMillis, so it is read as epoch
        // milliseconds. A null value and a value already in the past both show the same prompt.
        // Otherwise the expiry is formatted as year/month/day by SimpleDateFormat in the default
        // time zone and placed into the mine_vip_info_template string.
        val vipValidity = currentUser.vipValidity
        if (vipValidity == null) {
            binding.vipDesc.text = "开通会员享更多惊喜特权"
        } else if (vipValidity < System.currentTimeMillis()) {
            binding.vipDesc.text = "开通会员享更多惊喜特权"
        } else
            binding.vipDesc.text = String.format(
                context.getString(R.string.mine_vip_info_template),
                SimpleDateFormat("yyyy/MM/dd").format(currentUser.vipValidity)
            )
    }
}
