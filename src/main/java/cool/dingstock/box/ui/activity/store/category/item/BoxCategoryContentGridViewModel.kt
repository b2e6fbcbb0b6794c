/*
 * Inflates the third-level grid cell layout and keeps references to its cover image and title
 * text, which BoxCategoryContentGrid fills in convert.
 */
package cool.dingstock.box.ui.activity.store.category.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import cool.dingstock.box.R

class BoxCategoryContentGridViewModel(itemView: View) : BaseViewHolder(itemView) {

    companion object {
        /**
         * Passing the parent with attachToRoot false gives the view the parent's layout params
         * while leaving the RecyclerView to attach it later.
         */
        fun create(parent: ViewGroup): BoxCategoryContentGridViewModel {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.box_item_category_content_grid, parent, false)
            return BoxCategoryContentGridViewModel(view)
        }
    }

    /**
     * Both views are looked up once when the holder is built, not on each bind.
     */
    val cover: AppCompatImageView = itemView.findViewById(R.id.box_category_iv_grid_cover)

    val title: TextView = itemView.findViewById(R.id.box_category_tv_grid_title)
}
