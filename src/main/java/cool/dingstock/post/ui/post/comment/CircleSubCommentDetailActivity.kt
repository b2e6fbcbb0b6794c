/*
 * All replies of one comment (route /community/subComments?id=<comment>&postId=<post>): the comment
 * itself first, then its replies; the bottom bar answers the comment, a tap on a reply answers the
 * reply. Opened from the "共N条回复" row under a comment.
 */
package cool.dingstock.post.ui.post.comment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sankuai.waimai.router.annotation.RouterUri
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicDetailCommentsBean
import cool.dingstock.post.comment.CircleCommentBaseActivity
import cool.dingstock.post.databinding.CircleActivitySecondCommentBinding
import json.JsonUtils

@RouterUri(scheme = "https", host = "app.shop.example", path = ["/community/subComments"])
class CircleSubCommentDetailActivity :
    CircleCommentBaseActivity<CircleSubCommentDetailVM, CircleActivitySecondCommentBinding>() {

    private var mainComment: CircleDynamicDetailCommentsBean? = null

    override fun moduleTag(): String = "CIRCLE"

    override fun getRv(): RecyclerView = viewBinding.circleActivityCommentCommonRv

    override fun getEditLayer(): View = viewBinding.commentLayout.editLayer

    override fun getEmojiSel(): View = viewBinding.commentLayout.circleDynamicDetailCommentEmojiIv

    override fun getImgSel(): View = viewBinding.commentLayout.circleDynamicDetailCommentImgIv

    override fun headItems(): List<Any> = listOfNotNull(mainComment)

    override fun initBundleData() {
        viewModel.commentId = uri?.getQueryParameter("id") ?: intent.getStringExtra("id") ?: ""
        viewModel.dynamicId = uri?.getQueryParameter("postId") ?: intent.getStringExtra("postId") ?: ""
        mainComment = intent.getStringExtra("comment")?.let {
            JsonUtils.fromJson(it, CircleDynamicDetailCommentsBean::class.java)
        }
        commentItemBinder.postId = viewModel.dynamicId
    }

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        super.initViewAndEvent(savedInstanceState)
        viewBinding.tvTitle.text = "评论详情"
        viewBinding.ivClose.setOnClickListener { finish() }
        viewBinding.commentLayout.circleDynamicDetailEt.text = "回复评论…"
        viewModel.mainComment.observe(this) { mainComment = it }
        showLoadingView()
        viewModel.load()
    }

    /** On this screen every reply is a row of its own: a new one goes first, under the heading. */
    override fun onCommentPosted(comment: CircleDynamicDetailCommentsBean) {
        val data = commentAdapter.data
        val head = data.indexOfFirst { it is String }
        val at = if (head >= 0) head + 1 else headItems().size.coerceAtMost(data.size)
        commentAdapter.addData(at, comment)
        mainComment?.let { it.subCommentsCount += 1 }
        getRv().scrollToPosition(at + commentAdapter.headerLayoutCount)
    }

    override fun onStatusViewErrorClick() {
        showLoadingView()
        viewModel.load()
    }
}
