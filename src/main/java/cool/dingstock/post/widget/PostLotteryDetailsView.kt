/*
 * The lottery part of a post card (post_lottery_details_layout): the prizes drawn in the post's
 * lottery. This build's posts carry no lottery, so the card keeps it hidden.
 */
package cool.dingstock.post.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import cool.dalrora.post.databinding.PostLotteryDetailsLayoutBinding

class PostLotteryDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val binding: PostLotteryDetailsLayoutBinding = PostLotteryDetailsLayoutBinding.inflate(LayoutInflater.from(context), this, true)
}
