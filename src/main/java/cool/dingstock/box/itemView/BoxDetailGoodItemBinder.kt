/*
 * Binds BagGoodEntity records into box detail cards that show an image, a level badge, a price
 * line and a name. The level picks the price colour and badge background. If the entity has a
 * label, the label and name share one styled text with two spans, and an optional label colour
 * tints the type tag. Width measurement then decides whether the label card gets a larger top
 * margin. Clicks go to an optional listener with the entity's id and type.
 */
package cool.dingstock.box.itemView

import android.graphics.Color
import androidx.appcompat.content.res.AppCompatResources
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import cool.dingstock.appbase.adapter.itembinder.BaseViewBindingItemBinder
import cool.dingstock.appbase.entity.bean.box.BagGoodEntity
import cool.dingstock.appbase.ext.loadImageWithRadius
import cool.dingstock.appbase.ext.setVisible
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.box.R
import cool.dingstock.box.databinding.BoxItemDetailGoodBinding
import cool.dingstock.lib_base.util.ScreenUtils
import cool.dingstock.lib_base.util.SizeUtils
import kotlin.math.ceil

class BoxDetailGoodItemBinder : BaseViewBindingItemBinder<BagGoodEntity, BoxItemDetailGoodBinding>() {

    /**
     * While this is null, clicks are consumed and nothing is forwarded.
     */
    var onItemClickListener: OnItemClickListener? = null

    override fun onCreateViewBinding(parent: ViewGroup, viewType: Int)
            = BoxItemDetailGoodBinding.inflate(LayoutInflater.from(context), parent, false)


    override fun onBindView(vb: BoxItemDetailGoodBinding, data: BagGoodEntity) {
        vb.ivImg.loadImageWithRadius(data.icon)
        // The badge receives false first, so only the unknown-level branch below passes true.
        vb.tvLogo.setVisible(false)
        // An unknown level sets neither colour nor background, so a recycled view keeps the price
        // colour and badge of whatever it showed before.
        when (data.level) {
            "S" -> {
                vb.tvPrice.setTextColor(Color.parseColor("#FF6F26"))
                vb.tvLogo.background = AppCompatResources.getDrawable(context, R.drawable.box_good_level_s_bg)
            }
            "A" -> {
                vb.tvPrice.setTextColor(Color.parseColor("#8E1DD3"))
                vb.tvLogo.background = AppCompatResources.getDrawable(context, R.drawable.box_good_level_a_bg)
            }
            "B" -> {
                vb.tvPrice.setTextColor(Color.parseColor("#2375EF"))
                vb.tvLogo.background = AppCompatResources.getDrawable(context, R.drawable.box_good_level_b_bg)
            }
            "C" -> {
                vb.tvPrice.setTextColor(Color.parseColor("#07B241"))
                vb.tvLogo.background = AppCompatResources.getDrawable(context, R.drawable.box_good_level_c_bg)
            }
            "D" -> {
                vb.tvPrice.setTextColor(Color.parseColor("#9898A1"))
                vb.tvLogo.background = AppCompatResources.getDrawable(context, R.drawable.box_good_level_d_bg)
            }
            else -> vb.tvLogo.setVisible(true)
        }
        vb.tvLogo.text = data.level
        // The flag is true only for a price of exactly "0" or an empty string.
        vb.tvPrice.setVisible(data.price == "0" || data.price == "")
        // For example, a price of "199" shows as "价值 ¥199".
        vb.tvPrice.text = "价值 ¥${data.price}"
        // True when there is no label; then only the plain name is shown and the label card gets
        // true.
        val namePosition = data.label.isNullOrEmpty()
        vb.cvLabel.setVisible(namePosition)
        if (namePosition) {
            vb.tvName.text = data.name
        } else {
            vb.tvType.text = data.label
            val labelColor = data.labelColor
            // An empty or null labelColor leaves the tag background as it was.
            if (!labelColor.isNullOrEmpty()) {
                // Color.parseColor throws IllegalArgumentException on strings it cannot parse, so
                // any bad value falls back to the fixed blue.
                try {
                    val color = Color.parseColor(data.labelColor)
                    vb.tvType.setBackgroundColor(color)
                } catch (e: Exception) {
                    vb.tvType.setBackgroundColor(Color.parseColor("#438FFF"))
                }
            }
            // Six spaces separate label from name. With a two-character label, typeLengthSpace is
            // 8, so characters 0 to 8 get one style and 8 to the end get the other.
            val typeName = data.label + "      " + data.name
            val allLength = typeName.length
            val typeLengthSpace = (data.label + "      ").length

            val w = SpannableStringBuilder(typeName)
            val stryle1 = TextAppearanceSpan(context, R.style.mText_style2)
            val stryle2 = TextAppearanceSpan(context, R.style.mText_style1)
            w.setSpan(stryle1, 0, typeLengthSpace, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            w.setSpan(stryle2, typeLengthSpace, allLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            vb.tvName.text = w
            // The one-line text width is divided by the screen width minus 170dp. At 1080px wide
            // and 3x density, 1080 - 510 = 570px, so 600px of text gives about 1.05. Its ceiling,
            // 2, counts as wrapping.
            val length = vb.tvName.paint.measureText(vb.tvName.text.toString()) /
                    (ScreenUtils.getScreenWidth(context) - SizeUtils.dp2px(170f))

            // The name wraps to two or more lines: push the label card down
            if (ceil(length.toDouble()).toInt() >= 2) {
                // The top margin value is in raw pixels, not dp. Reassigning layoutParams makes
                // the view lay out again with the new margin.
                val layoutParams = vb.cvLabel.layoutParams
                (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = 9
                vb.cvLabel.layoutParams = layoutParams as? ViewGroup.MarginLayoutParams
            }
        }
        vb.root.setOnShakeProofClickListener {
                // Nothing is reported when the entity id is null.
                data.id?.let { onItemClickListener?.onItemClick(it, data.type) }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(id: String, type: String)
    }
}
