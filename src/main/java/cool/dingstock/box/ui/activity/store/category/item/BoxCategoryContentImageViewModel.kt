/*
 * Inflates the second-level category image layout and holds its ShapeableImageView, which
 * BoxCategoryContentImageBinder loads an image URL into.
 */
package cool.dingstock.box.ui.activity.store.category.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import cool.dingstock.box.R

class BoxCategoryContentImageViewModel(itemView: View) : BaseViewHolder(itemView) {

    companion object {
        /**
         * attachToRoot is false, so the parent only supplies layout params and the RecyclerView
         * attaches the view itself.
         */
        fun create(parent: ViewGroup): BoxCategoryContentImageViewModel {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.box_item_category_content_image, parent, false)
            return BoxCategoryContentImageViewModel(view)
        }
    }

    /**
     * The view is looked up under the id box_category_iv_title, even though it is the image view.
     */
    val image: ShapeableImageView = itemView.findViewById(R.id.box_category_iv_title)
}
