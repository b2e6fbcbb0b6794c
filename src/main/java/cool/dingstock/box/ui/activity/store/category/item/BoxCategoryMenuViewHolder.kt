/*
 * Inflates the category menu row layout and keeps its name TextView, which BoxCategoryMenuBinder
 * fills and restyles on each bind.
 */
package cool.dingstock.box.ui.activity.store.category.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import cool.dingstock.box.R

class BoxCategoryMenuViewHolder(itemView: View) : BaseViewHolder(itemView) {

    companion object {
        /**
         * attachToRoot is false so the RecyclerView attaches the row.
         */
        fun create(parent: ViewGroup): BoxCategoryMenuViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.box_item_category_menu, parent, false)
            return BoxCategoryMenuViewHolder(view)
        }
    }

    val name: TextView = itemView.findViewById(R.id.box_category_menu_name)
}
