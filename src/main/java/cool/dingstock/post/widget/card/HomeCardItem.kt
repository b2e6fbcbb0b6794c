/*
 * One card of the home card stack (home_card_item_layout): the card's picture over a background
 * that darkens the lower cards (index counts from the back of the stack).
 */
package cool.dingstock.post.widget.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import cool.dalrora.post.databinding.HomeCardItemLayoutBinding
import cool.dingstock.appbase.entity.bean.home.TransverseCardData
import cool.dingstock.appbase.ext.loadWithPlaceholder

class HomeCardItem(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    val binding: HomeCardItemLayoutBinding = HomeCardItemLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    var data: TransverseCardData? = null
        private set

    fun setSize(width: Int, height: Int) {
        layoutParams = (layoutParams ?: LayoutParams(width, height)).also {
            it.width = width
            it.height = height
        }
    }

    /** index: the card's place counted from the back of the stack (0 = the last card). */
    fun setData(index: Int, card: TransverseCardData) {
        data = card
        binding.bgIv.loadWithPlaceholder(card.imageUrl)
        binding.maskIv.alpha = if (index == 0) 0f else 0.1f
        contentDescription = card.title
    }
}
