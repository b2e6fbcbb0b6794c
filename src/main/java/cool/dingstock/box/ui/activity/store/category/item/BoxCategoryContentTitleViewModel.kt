/*
 * Inflates the section title layout and keeps a reference to its single TextView, which
 * BoxCategoryContentTitleBinder fills with the title string.
 */
package cool.dingstock.box.ui.activity.store.category.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import cool.dingstock.box.R

class BoxCategoryContentTitleViewModel(itemView: View) : BaseViewHolder(itemView) {

    companion object {
        /**
         * attachToRoot is false because the RecyclerView attaches item views itself.
         */
        fun create(parent: ViewGroup): BoxCategoryContentTitleViewModel {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.box_item_category_content_title, parent, false)
            return BoxCategoryContentTitleViewModel(view)
        }
    }

    val title: TextView = itemView.findViewById(R.id.box_category_tv_title)
}
