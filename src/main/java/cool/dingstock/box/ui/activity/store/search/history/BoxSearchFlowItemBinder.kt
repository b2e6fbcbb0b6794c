/*
 * Binds plain strings into tag views for a RecyclerView adapter. The view holder inflates
 * box_item_search_tab and keeps its box_search_tv_flow TextView, and convert writes each string
 * into that view.
 */
package cool.dingstock.box.ui.activity.store.search.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import cool.dingstock.box.R

class BoxSearchFlowItemBinder : BaseItemBinder<String, BoxSearchFlowItemBinder.SearchFlowViewHolder>() {
    /**
     * Called for each bound item; the string is shown as it is, with no trimming or formatting.
     */
    override fun convert(holder: SearchFlowViewHolder, data: String) {
        holder.tagView.text = data
    }

    /**
     * Every new holder comes from the companion factory, so the layout inflation lives in one
     * place.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchFlowViewHolder {
        return SearchFlowViewHolder.create(parent)
    }

    class SearchFlowViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val tagView: TextView = itemView.findViewById(R.id.box_search_tv_flow)

        companion object {
            fun create(parent: ViewGroup): SearchFlowViewHolder {
                // Passing the parent lets the root's layout_width/height from the XML apply.
                return SearchFlowViewHolder(
                        LayoutInflater.from(parent.context).inflate(R.layout.box_item_search_tab, parent, false)
                )
            }
        }
    }
}
