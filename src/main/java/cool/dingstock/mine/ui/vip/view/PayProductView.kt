/*
 * Fills a VIP purchase card from one VipPriceEntity: an optional gift image, the product name, a
 * large whole-number price, a struck-through original price, and a badge with the discount ratio
 * and the amount saved. The view inflates its layout into itself when it is built. It then changes
 * only when setupProduct is called, so a card that is reused must be given each new entity through
 * that call.
 */
package cool.dingstock.mine.ui.vip.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import cool.dingstock.appbase.SpanUtils
import cool.dingstock.appbase.entity.bean.vip.VipPriceEntity
import cool.dingstock.appbase.ext.formatTwoDecimalsTrimmed
import cool.dingstock.appbase.ext.loadWithPlaceholder
import cool.dingstock.mine.R
import cool.dingstock.mine.databinding.UserViewLayoutVipProductBinding
import cool.dingstock.mine.ui.vip.formatDouble
import cool.dingstock.mine.ui.vip.toSafeString

class PayProductView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val rootView: View = inflate(context, R.layout.user_view_layout_vip_product, this)
    private val binding: UserViewLayoutVipProductBinding = UserViewLayoutVipProductBinding.bind(rootView)

    init {
        initViews()
    }

    private fun initViews() {
        // 初始化View
    }

    fun setupProduct(data: VipPriceEntity, autoRenue: Boolean) {

        // With no presentsImage the image view is set to GONE so it takes no layout space;
        // otherwise it is shown and the image is loaded into it.
        if (data.presentsImage.isNullOrEmpty()){
            binding.dayVipIcon.visibility = View.GONE
        } else {
            binding.dayVipIcon.visibility = View.VISIBLE
            binding.dayVipIcon.loadWithPlaceholder(data.presentsImage)
        }

        val price = data.price


        binding.productTitle.text = data.name

        // Only the whole-number part of price is drawn, so a price of 18.9 appears as ¥18, with
        // the symbol at a smaller size than the bold number.
        SpanUtils.with(binding.price)
            .append("¥").setFontSize(13, true)
            .append("${price?.toInt()}").setBold().setFontSize(26, true)
            .create()


        binding.desc.text = "¥${data.originalPrice}"
        binding.desc.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG

        // The badge is shown only when originalPrice is strictly greater than price and the entity
        // also carries a discount value.
        binding.discount.visibility =
            if (price != null && data.originalPrice?.compareTo(price) == 1 && data.discount != null) View.VISIBLE else View.GONE


        // Example: price 18 and originalPrice 30 give (18 / 30) * 10 = 6.0, shown as 6.0折 省12元. If
        // either price is missing, the entity's own discount is used for the ratio instead.
        val discount = if (price != null && data.originalPrice != null) {
            ((price / data.originalPrice!!) * 10f)
        } else {
            data.discount
        }
        binding.discount.text =
            "${discount?.formatDouble("%.1f").toSafeString()}折 省${
                ((data.originalPrice?.toDouble()
                    ?: 0.0) - (price?.toDouble() ?: 0.0)).toFloat().formatTwoDecimalsTrimmed()
            }元"
    }
}
