/*
 * Binds each saved user address into a list row and forwards row actions to an optional listener.
 * onCreateViewHolder inflates the row layout, and AddressVH looks its views up once per row.
 * onConvert then fills the text, sets the default-choice icon and attaches click handlers through
 * setOnShakeProofClickListener on every bind. With no listener set, taps still change the icon but
 * report nothing.
 */
package cool.mobile.account.itemView

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import cool.dingstock.appbase.adapter.itembinder.DcBaseItemBinder
import cool.dingstock.appbase.entity.bean.shop.UserAddressEntity
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.mobile.account.R

class AddressItemBinder : DcBaseItemBinder<UserAddressEntity, AddressItemBinder.AddressVH>() {

    /**
     * The handlers read this when a click fires, not at bind time, so it can be set or replaced
     * after rows are bound.
     */
    var actionListener: ActionListener? = null

    override fun onConvert(holder: AddressVH, data: UserAddressEntity) {
        holder.mainAddressText.text = data.province + data.city + data.district
        holder.locationText.text = data.address
        // 名字过长时联系方式换行显示
        if (data.name.length>=14){
            // A name of exactly 14 characters takes this branch, but a 13-character name keeps the
            // phone on the same line after three spaces.
            holder.contactText.text = data.name + "\n" + data.mobileZone + " " + data.mobile
        }else{
            holder.contactText.text = data.name + "   " + data.mobileZone + " " + data.mobile
        }

        // Rows are recycled, so both branches must reset the image and clickability, leaving the
        // default address's icon not clickable.
        if (data.isDefault) {
            holder.chooseIcon.setImageResource(R.drawable.icon_choose)
            holder.chooseIcon.isClickable = false
        } else {
            holder.chooseIcon.setImageResource(R.drawable.icon_unchoose)
            holder.chooseIcon.isClickable = true
        }
        holder.editIcon.setOnShakeProofClickListener {
            actionListener?.onEditAddress(data)
        }
        holder.removeIcon.setOnShakeProofClickListener {
            // Removal is reported only when the address has an id, so a null id makes the tap do
            // nothing.
            data.id?.let {
                actionListener?.onRemoveAddress(it)
            }
        }
        // Only this row's icon and entity change here, so a row that was default before keeps its
        // icon until it is bound again.
        holder.chooseIcon.setOnShakeProofClickListener {
            holder.chooseIcon.setImageResource(R.drawable.icon_choose)
            holder.chooseIcon.isClickable = false
            data.isDefault = true
            actionListener?.onSetDefault(data)
        }
        holder.itemLayout.setOnShakeProofClickListener {
            actionListener?.onItemClick(data)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressVH {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.user_address_item, parent, false)
        return AddressVH(itemView)
    }

    /**
     * Finds each view once when a row is inflated, so later binds reuse the same references.
     */
    class AddressVH(view: View) : BaseViewHolder(view) {
        val itemLayout: ConstraintLayout = view.findViewById(R.id.item_layout)

        val mainAddressText: TextView = view.findViewById(R.id.tv_main_address)

        val locationText: TextView = view.findViewById(R.id.tv_location_address)

        val contactText: TextView = view.findViewById(R.id.tv_contact_message)

        val chooseIcon: ImageView = view.findViewById(R.id.iv_address_chooseed)

        val editIcon: ImageView = view.findViewById(R.id.iv_edit_address)

        val removeIcon: ImageView = view.findViewById(R.id.iv_remove_address)
    }

    /**
     * Callbacks for the row actions, where onRemoveAddress receives only a non-null id.
     */
    interface ActionListener {
        fun onEditAddress(data: UserAddressEntity)
        fun onRemoveAddress(id: String)
        fun onItemClick(data: UserAddressEntity)
        fun onSetDefault(data: UserAddressEntity)
    }

}
