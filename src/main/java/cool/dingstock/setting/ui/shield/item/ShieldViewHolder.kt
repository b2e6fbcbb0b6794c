/*
 * Row holder that looks up the avatar, nickname, state and verified-badge views once, so binding
 * code reads them directly. Each field is non-null, so a layout missing any of these ids makes
 * construction fail.
 */
package cool.dingstock.setting.ui.shield.item

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import cool.dingstock.imagepicker.views.roundImageView.RoundImageView
import cool.dingstock.uicommon.setting.R

class ShieldViewHolder(itemView: View) : BaseViewHolder(itemView) {

    val avatarView: RoundImageView = itemView.findViewById(R.id.setting_shield_user_avatar)

    val nicknameView: TextView = itemView.findViewById(R.id.setting_shield_user_nickname)

    val stateView: TextView = itemView.findViewById(R.id.setting_shield_state)

    val verifiedIcon: ImageView = itemView.findViewById(R.id.iv_flag_is_verified)

}
