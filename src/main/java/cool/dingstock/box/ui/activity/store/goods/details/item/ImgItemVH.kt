/*
 * Holds the single ImageView of a detail image row, whose layout height BoxImgItemBinder resizes
 * for each bitmap.
 */
package cool.dingstock.box.ui.activity.store.goods.details.item

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import cool.dingstock.box.R

class ImgItemVH(view: View) : BaseViewHolder(view) {
    val image = view.findViewById<ImageView>(R.id.img)
}
