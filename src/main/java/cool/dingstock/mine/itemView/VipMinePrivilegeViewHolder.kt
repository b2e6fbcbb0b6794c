/*
 * Row holder of VipPrivilegeItemBinder over vip_mine_item_layout: the privilege's picture, its
 * corner icon and its name.
 */
package cool.dingstock.mine.itemView

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import cool.dingstock.mine.R

class VipMinePrivilegeViewHolder(view: View) : BaseViewHolder(view) {
    val userPageImageView: ImageView = view.findViewById(R.id.img)
    val cornerIconView: ImageView = view.findViewById(R.id.iv_state)
    val nameView: TextView = view.findViewById(R.id.tv)
}
