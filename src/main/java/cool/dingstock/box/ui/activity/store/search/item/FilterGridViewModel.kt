/*
 * Holds one filter grid cell; create inflates the cell layout, and the constructor looks up the
 * name label once so each bind reuses it.
 */
package cool.dingstock.box.ui.activity.store.search.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import cool.dingstock.box.R

class FilterGridViewModel(itemView: View) : BaseViewHolder(itemView) {
    val nameView: TextView = itemView.findViewById(R.id.box_tv_name_filter_grid)

    companion object {
        fun create(parent: ViewGroup): FilterGridViewModel {
            // Passing the parent with attach set to false gives the cell layout params from the
            // parent while leaving attachment to the RecyclerView.
            val itemRoot = LayoutInflater.from(parent.context)
                .inflate(R.layout.box_item_search_filter_grid, parent, false)
            return FilterGridViewModel(itemRoot)
        }
    }

}
