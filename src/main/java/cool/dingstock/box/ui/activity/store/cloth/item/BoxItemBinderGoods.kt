/*
 * Binds one goods grid cell. An entry of type "banner" shows only the banner image. Any other
 * entry shows the goods content: name, sales, piece, price and coin. It then places the piece text
 * either beside the coin or below it, based on the measured text widths. Last, it picks a label
 * drawable from labelType. Holders are reused across both kinds of entries, so each branch sets
 * the content, banner and label visibility explicitly.
 */
package cool.dingstock.box.ui.activity.store.cloth.item

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.google.android.material.shape.ShapeAppearanceModel
import cool.dingstock.appbase.entity.bean.box.BoxGoodsEntity
import cool.dingstock.appbase.ext.dp
import cool.dingstock.appbase.ext.dpF
import cool.dingstock.appbase.ext.gone
import cool.dingstock.appbase.ext.hide
import cool.dingstock.appbase.ext.loadImage
import cool.dingstock.appbase.ext.visible
import cool.dingstock.box.R
import cool.dingstock.lib_base.util.SizeUtils

class BoxItemBinderGoods : BaseItemBinder<BoxGoodsEntity, BoxItemViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BoxItemViewHolder {
        return BoxItemViewHolder.create(parent)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BoxItemViewHolder, data: BoxGoodsEntity) {
        // Putting the literal first keeps the check false for a null type, which falls through to
        // the goods layout.
        if ("banner" == data.type) {
            // 广告
            holder.contentLayout.gone()
            holder.bannerImage.hide(false)
            holder.soldOutImage.hide(true)
            holder.bannerImage.loadImage(data.imageUrl)
            return
        }

        // 商品条目
        holder.contentLayout.hide(false)
        holder.bannerImage.hide(true)
        holder.soldOutImage.hide(false)
        holder.contentLayout.visible(true)
        holder.coverImage.apply {
            shapeAppearanceModel = ShapeAppearanceModel.builder().setTopLeftCornerSize(8.dpF())
                .setTopRightCornerSize(8.dpF())
                .build()
        }.loadImage(data.imageUrl)
        holder.nameText.text = data.goodsName
        // Sales are hidden when null, empty or starting with "0", so "0" and "05" are hidden and
        // "12" is shown.
        holder.numberText.hide(data.sales.isNullOrEmpty() || data.sales?.startsWith("0") == true)
        holder.numberText.text = data.sales.toString()
        holder.pieceText.hide(data.piece == "")
        holder.pieceText.text = data.piece.toString()
        holder.priceText.text = data.price
        // A coin of 0 hides both the amount text and its icon.
        holder.coinText.hide(data.coin == 0)
        holder.coinImage.hide(data.coin == 0)
        holder.coinText.text = data.coin.toString()

        // 重新布局 计算文案长度、设置左右互斥
        val pW = holder.pieceText.paint.measureText(data.piece)
        val cW = holder.coinText.paint.measureText(data.coin.toString())
        // The combined width of the piece and coin texts plus 12dp: pW 60 and cW 40 at 12dp = 36
        // give 136px.
        val allWidth = pW + cW + 12.dp
        val contentWidth =
            (SizeUtils.getScreenWidth() - 24.dp - 9.dp - 40.dp - 14.dp - 10.dp) / 2
        // With a safe cast, params of another layout type become null and every following
        // assignment is skipped.
        val params = holder.pieceText.layoutParams as? ConstraintLayout.LayoutParams
        // Every anchor is cleared first because a reused holder may still carry the constraints of
        // the other branch.
        params?.startToStart = ConstraintSet.UNSET
        params?.endToEnd = ConstraintSet.UNSET
        params?.topToTop = ConstraintSet.UNSET
        params?.bottomToBottom = ConstraintSet.UNSET
        params?.topToBottom = ConstraintSet.UNSET
        // If both texts fit, the piece text sits at the top end beside the coin. Otherwise it
        // spans the full width below coin_layer.
        if (allWidth < contentWidth) {
            params?.endToEnd = ConstraintSet.PARENT_ID
            params?.topToTop = ConstraintSet.PARENT_ID
            params?.width = ConstraintSet.WRAP_CONTENT
        } else {
            params?.endToEnd = ConstraintSet.PARENT_ID
            params?.startToStart = ConstraintSet.PARENT_ID
            params?.width = ConstraintSet.MATCH_CONSTRAINT
            params?.topToBottom = R.id.coin_layer
        }
        // Assigning the params back makes the view apply the new constraints.
        holder.pieceText.layoutParams = params

        // This overrides the visibility set above. Only "saleout", "hot" and "new" show a label,
        // and any other value, including null, hides it.
        when (data.labelType) {
            // 售罄
            "saleout" -> {
                holder.soldOutImage.hide(false)
                holder.soldOutImage.setImageResource(R.drawable.ic_box_icon_sold_out)
            }
            "hot" -> {
                holder.soldOutImage.hide(false)
                holder.soldOutImage.setImageResource(R.drawable.ic_box_goods_hot)
            }
            "new" -> {
                holder.soldOutImage.hide(false)
                holder.soldOutImage.setImageResource(R.drawable.ic_box_goods_new)
            }

            else -> {
                holder.soldOutImage.hide(true)
            }
        }
    }
}
