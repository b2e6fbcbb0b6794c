/*
 * Holds the name text and the selection icon of one filter row, both looked up once when the
 * holder is built. The companion's inflate creates the row from box_item_filter_all using the
 * parent's layout params without attaching it, leaving attachment to the RecyclerView.
 */
package cool.dingstock.box.ui.activity.store.search.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import cool.dingstock.box.R

/**
 * 筛选项的viewHolder
 */
class BoxFilterAllItemViewModel(itemView: View) : BaseViewHolder(itemView) {

    val name: TextView = itemView.findViewById(R.id.box_tv_filter_all_name)
    val icon: ImageView = itemView.findViewById(R.id.box_iv_filter_all)

    companion object {
        fun inflate(parent: ViewGroup): BoxFilterAllItemViewModel {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.box_item_filter_all, parent, false)
            return BoxFilterAllItemViewModel(view)
        }
    }
}
