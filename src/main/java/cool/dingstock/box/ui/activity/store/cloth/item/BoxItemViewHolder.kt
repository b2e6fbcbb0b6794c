/*
 * Holds the child views of one goods card inflated from box_item_index_goods, so binding code can
 * reuse them without repeated lookups. The create factory inflates the layout and passes the row
 * view to the constructor, which resolves every view by id once. Each property has a non-null
 * declared type, so a layout missing any of these ids makes construction throw at once.
 */
package cool.dingstock.box.ui.activity.store.cloth.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView

import cool.dingstock.box.R

class BoxItemViewHolder(itemView: View) : BaseViewHolder(itemView) {

    val coverImage: ShapeableImageView = itemView.findViewById(R.id.box_item_iv_cloth_goods_cover)
    val nameText: TextView = itemView.findViewById(R.id.box_item_tv_cloth_goods_name)
    val numberText: TextView = itemView.findViewById(R.id.box_item_tv_goods_number)
    val contentLayout: ConstraintLayout = itemView.findViewById(R.id.box_item_cloth_content)
    val soldOutImage: ShapeableImageView = itemView.findViewById(R.id.box_item_iv_tag_sold_out)
    val priceText: TextView = itemView.findViewById(R.id.price_tv)
    val pieceText: TextView = itemView.findViewById(R.id.box_piece_tv)
    val bannerImage: ShapeableImageView = itemView.findViewById(R.id.box_item_iv_cloth_banner)
    val coinText: TextView = itemView.findViewById(R.id.dc_coin_tv)
    val coinImage: ImageView = itemView.findViewById(R.id.dc_coin_iv)

    companion object {
        // Inflating against parent applies its layout params, while passing false for attachToRoot
        // leaves attaching the row to the caller.
        fun create(parent: ViewGroup) = BoxItemViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.box_item_index_goods, parent, false
            )
        )
    }

}
