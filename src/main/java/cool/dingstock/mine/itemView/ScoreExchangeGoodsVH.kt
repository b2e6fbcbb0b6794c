/*
 * Holds the views of one score-exchange goods cell, looked up once at creation; leftView and
 * rightView are edge spacers the item binder hides according to the cell's column.
 */
package cool.dingstock.mine.itemView

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import cool.dingstock.mine.R

class ScoreExchangeGoodsVH(view: View) : BaseViewHolder(view) {
    val imageIv = view.findViewById<ShapeableImageView>(R.id.image_iv)
    val nameTv = view.findViewById<TextView>(R.id.name_tv)
    val descTv = view.findViewById<TextView>(R.id.desc_tv)
    val exchangeTv = view.findViewById<TextView>(R.id.exchange_tv)
    val leftView = view.findViewById<View>(R.id.left)
    val rightView = view.findViewById<View>(R.id.right)
}
