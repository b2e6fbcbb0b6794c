/*
 * Shows the comments for a shoe in a bottom-popped screen, built on the shared circle comment
 * activity and fed by ShoesCommentViewModel. initViewAndEvent wires things in a set order: it
 * takes the views from view binding, builds the status view, then hands over to the base setup.
 * After that it configures the adapter and starts the first load. Later pages come through the
 * adapter's load-more listener, and a retry from the error view reloads the first page.
 */
package cool.dingstock.shoes.ui.series.comment

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.sankuai.waimai.router.annotation.RouterUri
import cool.dingstock.appbase.util.StatusBarUtils
import cool.dingstock.appbase.widget.IconTextView
import cool.dingstock.post.adapter.DynamicBinderAdapter
import cool.dingstock.post.comment.CircleCommentBaseActivity
import cool.dingstock.post.item.DynamicCommentItemBinder
import cool.dingstock.shoes.databinding.ActivityShoesCommentBinding
import cool.dingstock.appbase.widget.stateview.StatusView
import viewutils.ViewUtils

@RouterUri(host = "app.sneakers.example", path = ["/shoes/comment"], scheme = "https")
class ShoesCommentActivity :
    CircleCommentBaseActivity<ShoesCommentViewModel, ActivityShoesCommentBinding>() {
    override fun moduleTag(): String {
        return "shoes"
    }

    var mDelIcon: IconTextView? = null
    var mRv: RecyclerView? = null
    var mContentRootLayer: FrameLayout? = null

    override fun getRv(): RecyclerView {
        // This throws if it is called before initViewAndEvent assigns mRv from the binding.
        return mRv!!
    }

    override fun getEmojiSel(): View {
        return viewBinding.commentLayout.circleDynamicDetailCommentEmojiIv
    }

    override fun getImgSel(): View {
        return viewBinding.commentLayout.circleDynamicDetailCommentImgIv
    }

    override fun getEditLayer(): View {
        return viewBinding.commentLayout.editLayer
    }

    override fun haveHeadSection(): Boolean {
        return false
    }

    override fun needLoadMore(): Boolean {
        return false
    }

    var adapter: DynamicBinderAdapter? = null

    fun initAdapter() {
        // This reads the adapter already attached to the RecyclerView rather than creating one,
        // and it throws if none is set.
        this.adapter = getRv().adapter as DynamicBinderAdapter?
        this.adapter!!.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        // Load-more is wired here directly to the view model, even though needLoadMore returns
        // false to the base class.
        this.adapter!!.loadMoreModule.setOnLoadMoreListener { viewModel.loadMoreComments() }
        commentItemBinder.setStyle(DynamicCommentItemBinder.Style.shoesStyle())
        commentsHeadBinder.setTextSize(14f)
    }

    override fun initListeners() {
        super.initListeners()
        mDelIcon!!.setOnClickListener {
            finish()
        }
    }

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        // The series whose comments these are: its callers pass the series id as "id".
        viewModel.dynamicId = uri?.getQueryParameter("id") ?: intent.getStringExtra("id") ?: ""
        showHeader = false
        dialogFull = false
        showCommentOtherBtn = false
        // These fields must be assigned before initStatusView and super.initViewAndEvent run,
        // since getRv and initStatusView dereference them.
        mDelIcon = viewBinding.homeItemProductCommentDel
        mRv = viewBinding.circleActivityCommentCommonRv
        mContentRootLayer = viewBinding.contentLayer

        // Emoji and image pickers are not offered for shoe comments
        viewBinding.commentLayout.circleDynamicDetailCommentEmojiIv.visibility = View.GONE
        viewBinding.commentLayout.circleDynamicDetailCommentImgIv.visibility = View.GONE

        initStatusView()
        super.initViewAndEvent(savedInstanceState)
        ViewUtils.adjustContentView(findViewById(android.R.id.content))

        showLoadingView()
        initAdapter()
        // The comment dialog opens at once only when the route URI carries show_keyboard=true. A
        // missing URI or parameter leaves it closed.
        if (uri?.getBooleanQueryParameter("show_keyboard", false) == true) {
            commentDialog.show()
        }
        viewModel.loadComments()
    }

    override fun bottomPop(): Boolean {
        return true
    }

    override fun setSystemStatusBar() {
        super.setSystemStatusBar()
        StatusBarUtils.setLightStatusBar(this)
        StatusBarUtils.setTranslucentStatus(this)
    }


    override fun initStatusView() {
        // The status overlay covers only the content layer, on a white background, so the header
        // area stays outside it.
        mStatusView = StatusView.newBuilder().with(this).target(mContentRootLayer)
            .backgroundColor(getCompatColor(android.R.color.white))
            .build()
    }

    override fun onStatusViewErrorClick() {
        super.onStatusViewErrorClick()
        // A retry repeats the first-page request and puts the loading view back first.
        showLoadingView()
        viewModel.loadComments()
    }
}
