/*
 * Shows a post's hot comment, with its text and pictures, and hides itself when the post has none.
 * setupData stores the comment, fills the text view and hands the image fields to
 * CommentImagesView. Taps on the text or the image area both call onClickComment, which the owner
 * sets. Because the callback is read at tap time, it can be assigned before or after setupData.
 */
package cool.dingstock.post.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.isVisible
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicBean
import cool.dingstock.appbase.entity.bean.circle.HotComment
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.post.R
import cool.dingstock.post.databinding.CommunityLayoutTopCommentBinding

class HotCommentView : LinearLayout {

    private val binding: CommunityLayoutTopCommentBinding

    /**
     * When null, taps on the text or images do nothing.
     */
    var onClickComment: (() -> Unit)? = null

    private var hotComment: HotComment? = null

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : super(context,
        attrs,
        defStyleAttr) {
        binding = CommunityLayoutTopCommentBinding.bind(inflate(context,
            R.layout.community_layout_top_comment,
            this))
    }

    fun setupData(data: CircleDynamicBean) {
        hotComment = data.hotComment
        hotComment?.let {
            isVisible = true

            binding.godCommentTv.setGodComment(it)
            binding.godCommentTv.setOnShakeProofClickListener {
                onClickComment?.invoke()
            }
            setupCommentImage(it)
        } ?: run {
            // Hidden explicitly so a comment shown by an earlier setupData does not stay visible.
            isVisible = false
        }
    }

    private fun setupCommentImage(comment: HotComment) {
        binding.viewCommentImages.setupCommentImage(
            comment.staticImg,
            comment.dynamicImg,
            comment.commentImages,
        )
        // Tapping the image container forwards to the same callback as the text.
        binding.viewCommentImages.setOnShakeProofClickListener {
            onClickComment?.invoke()
        }
    }
}
