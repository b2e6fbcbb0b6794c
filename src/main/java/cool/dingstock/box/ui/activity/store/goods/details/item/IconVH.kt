/*
 * Holds the icon image and title text of an action row, found once at creation so
 * BoxIconItemBinder can load and tint them.
 */
package cool.dingstock.box.ui.activity.store.goods.details.item

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import cool.dingstock.box.R

class IconVH(view: View) : BaseViewHolder(view) {
    val icon: ImageView = view.findViewById(R.id.iv)
    val title: TextView = view.findViewById(R.id.title)

}
