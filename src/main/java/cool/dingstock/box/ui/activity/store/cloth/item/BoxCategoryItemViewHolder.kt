/*
 * Holder for one cell in the five-column category row. It finds the icon, name and content views
 * and computes itemWidth once, when the holder is built, from the screen width.
 * BoxItemBinderCategory reads itemWidth to size the content height, so a later screen width change
 * is not reflected until new holders are created.
 */
package cool.dingstock.box.ui.activity.store.cloth.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import cool.dingstock.appbase.ext.dp
import cool.dingstock.box.R
import cool.dingstock.box.constant.UiSizeConfig
import cool.dingstock.lib_base.util.ScreenUtils

class BoxCategoryItemViewHolder(itemView: View) : BaseViewHolder(itemView) {

    val iconView = itemView.findViewById<ImageView>(R.id.shop_item_index_iv_category)
    val nameView = itemView.findViewById<TextView>(R.id.shop_item_index_tv_category_name)
    val contentLayout =
        itemView.findViewById<RelativeLayout>(R.id.shop_item_index_content_category)
    val itemWidth: Float

    companion object {
        /**
         * The view is inflated with attachToRoot false, so the RecyclerView attaches it itself.
         */
        fun create(parent: ViewGroup): BoxCategoryItemViewHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.box_item_index_category, parent, false)
            return BoxCategoryItemViewHolder(itemView)
        }
    }

    private val layoutRoot =
        itemView.findViewById<ConstraintLayout>(R.id.box_item_index_ll_layout)

    init {
        val screenWidth = ScreenUtils.getScreenWidth(itemView.context)
        val start = UiSizeConfig.startInset
        val end = UiSizeConfig.endInset
        // The formula subtracts two end insets, four start insets and two 12dp margins, then
        // divides by 5. Example with screen 1080, end 30, start 15 and 12.dp = 36: (1080 − 60 − 60
        // − 72) / 5 = 177.6.
        itemWidth =
            (screenWidth - end * 2 - start * 4 - 12.dp * 2) / 5F
    }
}
