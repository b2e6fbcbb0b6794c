/*
 * Renders an AccountInfoBriefEntity as one row of a multi-type adapter. onCreateViewHolder
 * inflates the row into a ShieldViewHolder. convert fills in the avatar, nickname and verified
 * badge, then forwards taps on the state view to clickListener.
 */
package shield

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.BaseItemBinder
import cool.dingstock.appbase.entity.bean.mine.AccountInfoBriefEntity
import cool.dingstock.appbase.ext.loadAvatar
import cool.dingstock.setting.ui.shield.item.ShieldListener
import cool.dingstock.setting.ui.shield.item.ShieldViewHolder
import cool.dingstock.uicommon.setting.R

class ShieldAccountBinder : BaseItemBinder<AccountInfoBriefEntity, ShieldViewHolder>() {
    var clickListener: ShieldListener? = null

    override fun convert(
        holder: ShieldViewHolder,
        data: AccountInfoBriefEntity
    ) {
        holder.avatarView.loadAvatar(data.avatarUrl)
        holder.nicknameView.text = data.nickName
        // INVISIBLE keeps the badge's space, so the nickname does not shift between verified and
        // unverified rows.
        holder.verifiedIcon.visibility = if (data.isVerified) View.VISIBLE else View.INVISIBLE
        holder.stateView.isSelected = true
        holder.stateView.setOnClickListener {
            // The position is read at tap time, so it reflects any moves since binding.
            clickListener?.onShieldAccountClick(data, holder.adapterPosition)

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ShieldViewHolder {
        return ShieldViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_shield_accont, parent, false
            )
        )
    }
}
