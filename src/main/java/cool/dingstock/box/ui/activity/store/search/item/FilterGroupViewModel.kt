/*
 * Holds one filter group row with two labels, one for the plain group name and one for the
 * 全部-prefixed name; create inflates the row layout and the constructor looks both labels up once.
 */
package cool.dingstock.box.ui.activity.store.search.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import cool.dingstock.box.R

class FilterGroupViewModel(itemView: View) : BaseViewHolder(itemView) {
    val recommendView: TextView = itemView.findViewById(R.id.box_filter_recommend)
    val allView: TextView = itemView.findViewById(R.id.box_filter_all)

    companion object {
        fun create(parent: ViewGroup): FilterGroupViewModel {
            // Passing the parent with attach set to false gives the row layout params from the
            // parent while leaving attachment to the RecyclerView.
            val itemRoot = LayoutInflater.from(parent.context)
                .inflate(R.layout.box_item_search_filter_group, parent, false)
            return FilterGroupViewModel(itemRoot)
        }
    }

}
