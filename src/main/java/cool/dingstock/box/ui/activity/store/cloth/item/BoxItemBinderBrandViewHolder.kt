/*
 * Holder for one cell in the four-column brand row. It finds the root, image container, name and
 * icon views. itemWidth is computed once, when the holder is built, from the screen width and the
 * UiSizeConfig spacings, and BoxItemBinderBrand reads it on every bind to size the cell.
 */
package cool.dingstock.box.ui.activity.store.cloth.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import cool.dingstock.appbase.ext.dp
import cool.dingstock.box.R
import cool.dingstock.box.constant.UiSizeConfig
import cool.dingstock.lib_base.util.ScreenUtils

class BoxItemBinderBrandViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val rootLayout = itemView.findViewById<LinearLayout>(R.id.box_item_index_ll_layout)
    val imageContainer = itemView.findViewById<FrameLayout>(R.id.box_item_index_brand_iv_content)
    val nameView = itemView.findViewById<TextView>(R.id.box_item_index_tv_brand_name)
    val iconView = itemView.findViewById<AppCompatImageView>(R.id.box_item_index_iv_brand)
    val itemWidth: Float

    companion object {
        fun create(parent: ViewGroup): BoxItemBinderBrandViewHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.box_item_index_brand, parent, false)
            return BoxItemBinderBrandViewHolder(itemView)
        }
    }

    init {
        val screenWidth = ScreenUtils.getScreenWidth(itemView.context)
        val largeSpaceWidth = UiSizeConfig.largeSpacing * 3
        val smallSpaceWidth = UiSizeConfig.smallSpacing * 2
        itemWidth =
            (screenWidth - largeSpaceWidth - smallSpaceWidth - 12.dp * 2) / 4F
    }
}
