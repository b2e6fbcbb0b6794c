/*
 * Holds one sort or filter tab row; create inflates the tab layout, and the constructor looks up
 * the name label and the icon that SortTabItem sets on each bind.
 */
package cool.dingstock.box.ui.activity.store.search.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import cool.dingstock.box.R

class SortTabViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val nameView: TextView = itemView.findViewById(R.id.oversea_result_sort_name)
    val iconView: ImageView = itemView.findViewById(R.id.oversea_result_sort_icon)
    private val layoutView: View = itemView.findViewById(R.id.oversea_result_sort_layout)

    companion object {
        // Passing the parent with attach set to false gives the row layout params from the parent
        // while leaving attachment to the RecyclerView.
        fun create(viewParent: ViewGroup): SortTabViewHolder {
            val viewRoot =
                LayoutInflater.from(viewParent.context)
                    .inflate(R.layout.box_tab_sort, viewParent, false)
            return SortTabViewHolder(viewRoot)
        }
    }

}
