/*
 * Shows one shoe series: it reads the series id from the route URI, asks SeriesDetailsVM to load
 * the details, and fills a header and a list of posts. Details arrive through detailsLiveData and
 * replace the whole list in bindDetails. Later pages arrive through postsFlow and are appended. A
 * login, medal change or rating for this series reloads with loadData(false), while comment events
 * only update the header. firstLoad makes the product_id passed at launch apply only to the first
 * bind.
 */
package cool.dingstock.shoes.ui.series.details

import analytics.AnalyticsTracker
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.sankuai.waimai.router.annotation.RouterUri
import com.scwang.smart.refresh.layout.api.RefreshLayout
import cool.dingstock.appbase.constant.ShoesConstant
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicBean
import cool.dingstock.appbase.entity.bean.circle.PostItemShowWhere
import cool.dingstock.appbase.entity.bean.shoes.SeriesDetailsEntity
import cool.dalrora.appbase.entity.event.account.EventIsAuthorized
import cool.dingstock.appbase.entity.event.circle.EventCommentDel
import cool.dingstock.appbase.entity.event.circle.EventCommentSuccess
import cool.dalrora.appbase.entity.event.shoes.EventCommitRatingScore
import cool.dalrora.appbase.entity.event.update.EventMedalStateChange
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.appbase.util.KeyboardUtils
import cool.dingstock.appbase.util.StatusBarUtils
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.appbase.util.showAuthDialog
import cool.dingstock.post.adapter.DynamicBinderAdapter
import cool.dingstock.post.item.DynamicItemBinder
import cool.dingstock.shoes.databinding.ActivitySeriesDetailsBinding
import cool.dingstock.shoes.ui.widget.SeriesDetailsHeader
import decor.ViewDecor
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import router.RouteBuilder

@RouterUri(
    scheme = "https",
    host = "app.shoestore.example",
    path = ["/shoes/seriesDetails"]
)
class SeriesDetailsActivity : VMBindingActivity<SeriesDetailsVM, ActivitySeriesDetailsBinding>() {

    /**
     * Created lazily on first use, which is initViewAndEvent setting the selected product before
     * setupList attaches it to the adapter.
     */
    private val header by lazy { SeriesDetailsHeader(this) }

    private val itemBinder = DynamicItemBinder(this).apply {
        setSeriesDetailMode(true)
    }

    /**
     * Starts empty and is filled by bindDetails (replace) and by postsFlow (append).
     */
    val adapter = DynamicBinderAdapter(arrayListOf<Any>())


    /**
     * Stays true until the first details bind. After that, every rebind clears the header's
     * selected product id.
     */
    private var firstLoad = true

    @SuppressLint("ClickableViewAccessibility")
    override fun initListeners() {
        viewBinding.bottomInput.iHaveButton.setOnShakeProofClickListener {
            // requireLogin returning false stops the handler here, so the auth dialog needs a
            // logged-in user.
            if (!DcAccountManager.requireLogin(context)) return@setOnShakeProofClickListener
            AnalyticsTracker.trackEvent("ShoeseStoreP_click_AuthenticationButton")
            // A missing score is passed as 0f.
            supportFragmentManager.showAuthDialog(viewModel.seriesId,viewModel.details?.seriesInfo?.name,viewModel.details?.scoreInfo?.myScore?:0f)
        }
        // A pull-to-refresh passes false, whereas the initial load and the error retry pass true.
        viewBinding.refreshLayout.setOnRefreshListener(::onRefreshLayout)

        viewBinding.bottomInput.editLayer.setOnShakeProofClickListener {
            AnalyticsTracker.trackEvent("ShoeseStoreP_click_TalkMoreButton")
            // Opens the comment screen with the keyboard shown for this series; needLogin()
            // applies the login requirement to the route.
            RouteBuilder(context, ShoesConstant.Uri.SHOES_COMMENT).needLogin()
                .putUriParameter("show_keyboard","true")
                .putUriParameter("id",viewModel.seriesId).start()
        }
        viewBinding.bottomInput.sendCommentText.setOnShakeProofClickListener {
            if (!DcAccountManager.requireLogin(context)) return@setOnShakeProofClickListener
            val content = viewBinding.bottomInput.commentEdit.text.toString().trim()
            content.isEmpty()
        }

        viewBinding.bottomInput.commentEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            // The send button is enabled only when the trimmed text is non-empty, so "  " leaves
            // it disabled.
            override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (s?.toString()?.trim()?.isNotEmpty() == true) {
                    viewBinding.bottomInput.sendCommentText.isEnabled = true
                } else {
                    viewBinding.bottomInput.sendCommentText.isEnabled = false
                }
            }

            override fun afterTextChanged(p0: Editable?) {}
        })
        // Touching the top area hides the keyboard. Returning false lets the touch continue to the
        // view.
        viewBinding.topTablecloth.setOnTouchListener { v, event ->
            return@setOnTouchListener onEditTouch(v, event)
        }

        adapter.loadMoreModule.setOnLoadMoreListener(::onLoadMore)
        viewBinding.bottomInput.sendCommentText.setOnShakeProofClickListener {
            if (!DcAccountManager.requireLogin(context)) return@setOnShakeProofClickListener
            // The raw text is handed to postComment without trimming. The button is enabled only
            // when the trimmed text is non-empty.
            val content = viewBinding.bottomInput.commentEdit.text.toString()
            viewModel.postComment(content)
        }
    }


    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        // With no seriesId query parameter the screen finishes before any load or list setup.
        viewModel.seriesId = uri?.getQueryParameter("seriesId") ?: ""
        // seriesName holds the product_id parameter and becomes the header's preselected product.
        viewModel.seriesName = uri?.getQueryParameter("product_id") ?: ""
        header.selProductId = viewModel.seriesName
        if (viewModel.seriesId.isEmpty()) {
            finish()
            return
        }
        // The load starts before the list and observers are set up; results reach the UI through
        // observeViewModel.
        viewModel.loadData(true)
        ViewDecor.decorate(viewBinding.root)
        // Starts disabled until the TextWatcher sees non-blank text.
        viewBinding.bottomInput.sendCommentText.isEnabled = false
        setupList()
        observeViewModel()

        EventBus.getDefault().register(this)
    }

    private fun setupList() {
        adapter.bindLifecycle(lifecycle)
        adapter.addItemBinder(CircleDynamicBean::class.java, itemBinder, null)
        adapter.setHeaderView(header)
        itemBinder.setShowWhere(PostItemShowWhere.SERIES_DETAIL)
        viewBinding.rv.adapter = adapter
        viewBinding.rv.layoutManager = LinearLayoutManager(this)
    }

    private fun onRefreshLayout(it: RefreshLayout) {
        viewModel.loadData(false)
    }


    private fun onEditTouch(view: View, event: MotionEvent): Boolean {
        KeyboardUtils.hideKeyboard(this, viewBinding.bottomInput.commentEdit)
        return false
    }

    private fun onLoadMore() {
        viewModel.loadMore()
    }

    private fun observeViewModel() {
        // Any emission, whatever its value, clears the input and hides the keyboard.
        viewModel.loadingLiveData.observe(this) {
            viewBinding.bottomInput.commentEdit.setText("")
            KeyboardUtils.hideKeyboard(this, viewBinding.bottomInput.commentEdit)
        }
        // Null details are ignored, and the refresh indicator is finished only after a non-null
        // bind.
        viewModel.detailsLiveData.observe(this) t@{
            it ?: return@t
            bindDetails(it)
            viewBinding.refreshLayout.finishRefresh()
        }
        // Collection runs only while resumed. collectLatest drops a page still being handled if a
        // newer one arrives.
        lifecycleScope.launchWhenResumed {
            viewModel
                .postsFlow
                .filter { it != null }
                .collectLatest {
                    // Null values are already filtered out, so the fallback list is not reached.
                    val list = it ?: arrayListOf()
                    adapter.loadMoreModule.loadMoreComplete()
                    if (list.isEmpty()) {
                        // An empty page ends load-more.
                        adapter.loadMoreModule.loadMoreEnd(false)
                    } else {
                        // start is the index of the last item before appending. With 10 items
                        // start is 9; after 5 are added the size is 15 and item 9 is redrawn. The
                        // check skips this when the list held zero or one item.
                        val start = adapter.data.size - 1
                        adapter.addData(list)
                        if (start > 0 && start < adapter.data.size) {
                            adapter.notifyItemChanged(start)
                        }
                    }
                }
        }
    }

    private fun bindDetails(it: SeriesDetailsEntity) {
        // Cached so the auth button and onCommitRating can read the series name, id and score.
        viewModel.details = it
        viewBinding.titleBar.setTitle(it.seriesInfo?.name ?: "")
        if (firstLoad) {
            firstLoad = false
        } else {
            header.selProductId = ""
        }
        header.setData(it)
        // Replaces the whole list with the posts embedded in the details; further pages come from
        // postsFlow.
        adapter.setList(it.posts?.list)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogin(event: EventIsAuthorized) {
        // Only a login, not a logout, triggers a reload.
        if (event.login) {
            viewModel.loadData(false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMedalStateChange(event: EventMedalStateChange) {
        viewModel.loadData(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommitRating(event: EventCommitRatingScore) {
        // Ratings for other series are ignored. A match updates the header at once, then reloads.
        if (viewModel.details?.seriesInfo?.id == event.seriesId) {
            header.onCommitRatingScore(event.rating)
            viewModel.loadData(false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSeriesComment(event: EventCommentSuccess) {
        header.onCommentSuccess(event.bean)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSeriesCommentDel(event: EventCommentDel) {
        header.onCommentDel(event)
    }



    /**
     * Retry after an error uses the same true flag as the first load.
     */
    override fun onStatusViewErrorClick() {
        super.onStatusViewErrorClick()
        viewModel.loadData(true)
    }

    override fun moduleTag() = "shoes"

    override fun setSystemStatusBar() {
        StatusBarUtils.setTranslucentStatus(this)
        StatusBarUtils.setLightStatusBar(this)
    }



    fun fakeStatusView(): View = viewBinding.fakeStatusBar


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Only a non-empty product_id changes anything: the header selects that product and the list
     * scrolls to the top.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        viewModel.seriesName = uri?.getQueryParameter("product_id") ?: ""
        if (viewModel.seriesName.isNotEmpty()) {
            header.selProduct(viewModel.seriesName)
            // The cast holds because setupList installs a LinearLayoutManager.
            val manager = viewBinding.rv.layoutManager as LinearLayoutManager
            manager.scrollToPositionWithOffset(0,0)
        }
    }
}
