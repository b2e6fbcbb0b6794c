/*
 * Holder for the end-of-list row, with no view fields of its own. inflate3 inflates
 * box_item_filter_complete with the parent's layout params but leaves attaching it to the
 * RecyclerView.
 */
package cool.dingstock.box.ui.activity.store.search.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import cool.dingstock.box.R

/**
 * 加载完成的viewholder
 */
class FilterLoadCompleteViewModel(view: View): BaseViewHolder(view) {
    companion object {
        fun inflate3(parent: ViewGroup): FilterLoadCompleteViewModel {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.box_item_filter_complete, parent, false)
            return FilterLoadCompleteViewModel(view)
        }
    }
}
