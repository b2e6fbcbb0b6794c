/*
 * A post's detail page (route /community/post?id=): the post, shown with the feed's post card, then
 * its comments in sections; the bottom bar opens the comment input. A tap on a comment answers it,
 * its reply row opens all its replies. Opened from a post card of any feed.
 */
package cool.dingstock.post.ui.post.detail

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sankuai.waimai.router.annotation.RouterUri
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicBean
import cool.dingstock.appbase.entity.bean.circle.PostItemShowWhere
import cool.dingstock.post.comment.CircleCommentBaseActivity
import cool.dingstock.post.databinding.CircleActivityDetailsBinding
import cool.dingstock.post.item.DynamicItemBinder

@RouterUri(scheme = "https", host = "app.shop.example", path = ["/community/post"])
class CircleDynamicDetailActivity : CircleCommentBaseActivity<CircleDynamicDetailViewModel, CircleActivityDetailsBinding>() {

    private val postBinder by lazy { DynamicItemBinder(this).also { it.setShowWhere(PostItemShowWhere.Detail) } }

    private var post: CircleDynamicBean? = null

    override fun moduleTag(): String = "CIRCLE"

    override fun getRv(): RecyclerView = viewBinding.circleActivityCommentCommonRv

    override fun getEditLayer(): View = viewBinding.commentLayout.editLayer

    override fun getEmojiSel(): View = viewBinding.commentLayout.circleDynamicDetailCommentEmojiIv

    override fun getImgSel(): View = viewBinding.commentLayout.circleDynamicDetailCommentImgIv

    override fun headItems(): List<Any> = listOfNotNull(post)

    override fun initBundleData() {
        viewModel.dynamicId = uri?.getQueryParameter("id") ?: intent.getStringExtra("id") ?: ""
        commentItemBinder.postId = viewModel.dynamicId
    }

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        commentAdapter.addItemBinder(CircleDynamicBean::class.java, postBinder)
        super.initViewAndEvent(savedInstanceState)
        viewBinding.circleActivityCommentCommonTitleBar.setTitle("动态详情")
        viewBinding.videoPlayer.visibility = View.GONE
        viewBinding.commentLayout.editHintTv.text = "说点什么吧…"
        viewModel.post.observe(this) {
            post = it
            viewBinding.headIv.setAvatarUrl(it.user?.avatarUrl)
        }
        showLoadingView()
        viewModel.loadDetail()
    }

    override fun onStatusViewErrorClick() {
        showLoadingView()
        viewModel.loadDetail()
    }
}
