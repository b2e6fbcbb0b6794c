/*
 * Shows each shielded account as a list row: onCreateViewHolder inflates the row, convert fills
 * avatar, nickname and verified badge, and taps on the state view go to whichever listener
 * setListener last stored.
 */
package cool.dingstock.setting.ui.shield.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.BaseItemBinder
import cool.dingstock.appbase.entity.bean.mine.AccountInfoBriefEntity
import cool.dingstock.appbase.ext.loadImage
import cool.dingstock.uicommon.setting.R

class ShieldItemBinder : BaseItemBinder<AccountInfoBriefEntity, ShieldViewHolder>() {

    private var listener: ShieldListener? = null

    override fun convert(holder: ShieldViewHolder, data: AccountInfoBriefEntity) {
        holder.avatarView.loadImage(data.avatarUrl)
        holder.nicknameView.text = data.nickName
        // INVISIBLE rather than GONE keeps the badge's space, so nicknames line up whether or not
        // an account is verified.
        holder.verifiedIcon.visibility = if (data.isVerified) View.VISIBLE else View.INVISIBLE
        holder.stateView.isSelected = true
        // Set again on every bind so a recycled holder reports the entry it now shows; the
        // position is read when tapped, and a null listener makes the tap do nothing.
        holder.stateView.setOnClickListener {
            listener?.onShieldAccountClick(data, holder.adapterPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShieldViewHolder {
        return ShieldViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_shield_accont, parent, false
            )
        )
    }

    fun setListener(listener: ShieldListener?) {
        this.listener = listener
    }
}
