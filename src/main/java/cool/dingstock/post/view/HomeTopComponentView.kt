/*
 * The card strip of the recommend list's header (transverse_card_view_layout): the first card's
 * picture, opening its link when tapped, and the area (touchCardView) whose drags move the card
 * stack laid over the list. setRightData keeps the box entry shown beside it.
 */
package cool.dingstock.post.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import cool.dalrora.appbase.entity.bean.home.BoxItemEntity
import cool.dalrora.post.databinding.TransverseCardViewLayoutBinding
import cool.dingstock.appbase.ext.loadWithPlaceholder
import cool.dingstock.lib_base.entity.bean.home.HomeHeadCommonBean
import router.RouteBuilder

class HomeTopComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val binding: TransverseCardViewLayoutBinding = TransverseCardViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /** The area whose touches drive the card stack. */
    val touchCardView: View
        get() = binding.touchCardLocationView

    var cards: List<HomeHeadCommonBean> = emptyList()
        private set

    var rightData: BoxItemEntity? = null
        private set

    fun setData(list: List<HomeHeadCommonBean>?) {
        cards = list ?: emptyList()
        val first = cards.firstOrNull()
        binding.sivCardFashion.loadWithPlaceholder(first?.imageUrl)
        binding.sivCardFashion.setOnClickListener {
            val link = first?.link
            if (!link.isNullOrEmpty()) RouteBuilder(context, link).start()
        }
    }

    fun setRightData(box: BoxItemEntity) {
        rightData = box
    }
}
