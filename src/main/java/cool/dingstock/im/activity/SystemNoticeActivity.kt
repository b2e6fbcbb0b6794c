/*
 * Shows a paged list of system notices with pull-to-refresh, load-more and tap-to-open links.
 * initViewAndEvent wires the refresh layout, the RecyclerView adapter and the view-model
 * observers, then shows the loading view and requests the first page. Pull-to-refresh and
 * error-view clicks call refresh, and reaching the list end calls loadNotices. Results return
 * through noticeList (replace), moreNoticeList (append), emptyFlag and loadState, which pick the
 * spinner, error view, empty view or load-more state. All list state lives in messageAdapter, and
 * item clicks read it by position.
 */
package cool.dingstock.im.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.sankuai.waimai.router.annotation.RouterUri
import com.scwang.smart.refresh.layout.api.RefreshLayout

import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.appbase.entity.bean.im.SystemNoticeBean
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.mvvm.status.PageLoadState
import cool.dingstock.appbase.router.DcRouter
import cool.dingstock.appbase.widget.CommonEmptyView
import cool.dingstock.im.databinding.ActivitySystemNoticeBinding
import cool.dingstock.im.viewmodel.SystemNoticeViewModel
import cool.dingstock.im.adapter.item.SystemNoticeItem

@RouterUri(scheme = "https", host = "app.example", path = ["/im/system/notice"])
class SystemNoticeActivity : VMBindingActivity<SystemNoticeViewModel, ActivitySystemNoticeBinding>() {

    /**
     * One binder instance serves every SystemNoticeBean row; it is registered and given its click
     * handler in initViewAndEvent, so that must run before any item is shown.
     */
    val noticeItem by lazy { SystemNoticeItem() }
    /**
     * Starts empty and is changed only by replaceNotices, appendMoreNotices and showRvEmpty.
     */
    val messageAdapter by lazy { DcBaseBinderAdapter(arrayListOf()) }

    /**
     * Error-view click handler; it shows the loading view again before refreshing, so progress is
     * visible until noticeList or loadState answers.
     */
    private fun reloadOnError(v: View) {
        showLoadingView()
        viewModel.refresh()
    }

    private fun refreshOnPull(it: RefreshLayout) {
        viewModel.refresh()
    }

    private fun requestMore() {
        viewModel.loadHistoryMessage()
    }

    /**
     * Completes the pending load-more first, so the footer leaves its loading state even for an
     * empty page. A non-empty page goes in at index data.size; with 20 items shown, the new ones
     * become positions 20 onward.
     */
    fun appendMoreNotices(list: List<SystemNoticeBean>) {
        messageAdapter.loadMoreModule.loadMoreComplete()
        if (list.isEmpty()) {
            endLoadMore()
            return
        }
        messageAdapter.addData(messageAdapter.data.size, list)
    }

    /**
     * An empty list returns before touching the adapter, so the old items stay; an empty first
     * page is shown through loadState Empty and showRvEmpty instead.
     */
    fun replaceNotices(list: List<SystemNoticeBean>) {
        if (list.isEmpty()) return
        messageAdapter.setList(list)
        messageAdapter.loadMoreModule.loadMoreComplete()
    }

    /**
     * Used when a later page fails or comes back empty: completes the pending load and then marks
     * the end of paging.
     */
    fun finishLoadMore() {
        messageAdapter.loadMoreModule.loadMoreComplete()
        messageAdapter.loadMoreModule.loadMoreEnd(false)
    }

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        // The title comes from a query parameter of the routing uri; if it is absent, the title
        // bar keeps its default.
        uri?.let {
            it.getQueryParameter("SYSTEM_NOTICE_TITLE")?.let { title ->
                viewBinding.titleBar.setTitle(title)
            }
        }
        viewBinding.refreshLayout.setOnRefreshListener {
            refreshOnPull(it)
        }

        with(viewBinding.messageList) {
            // position indexes the adapter data directly, which relies on SystemNoticeBean being
            // the only registered item type; a null or blank link makes the tap do nothing.
            noticeItem.setOnItemClick { _, _, position ->
                val noticeBean = messageAdapter.data[position] as SystemNoticeBean
                noticeBean.link?.let {
                    if (it.isNotBlank()) DcRouter(it).start()
                }
            }
            messageAdapter.loadMoreModule.isEnableLoadMore = true
            messageAdapter.addItemBinder(SystemNoticeBean::class.java, noticeItem)
            messageAdapter.loadMoreModule.setOnLoadMoreListener {
                requestMore()
            }
            adapter = messageAdapter
            layoutManager = LinearLayoutManager(this@SystemNoticeActivity)
        }
        with(viewModel) {
            noticeList.observe(this@SystemNoticeActivity) {
                hideLoadingView()
                replaceNotices(it)
            }
            moreNoticeList.observe(this@SystemNoticeActivity) {
                appendMoreNotices(it)
            }
            emptyFlag.observe(this@SystemNoticeActivity) {
                if (it) {
                    endLoadMore()
                }
            }
            // The refresh flag separates a first load or pull-to-refresh from a load-more. On
            // refresh, Failure shows the error view and Empty shows the empty view, and both stop
            // the spinner; on load-more, both only end paging. Loading or Success with refresh just
            // stops the spinner.
            loadState.observe(this@SystemNoticeActivity) {
                when (it) {
                    is PageLoadState.Failure, is PageLoadState.Error -> {
                        if (it.refresh) {
                            showErrorView(it.message)
                            stopRefreshing()
                        } else {
                            finishLoadMore()
                        }
                    }
                    is PageLoadState.Empty -> {
                        if (it.refresh) {
                            hideLoadingView()
                            showRvEmpty()
                            stopRefreshing()
                        } else {
                            finishLoadMore()
                        }
                    }
                    is PageLoadState.Loading, is PageLoadState.Success -> {
                        if (it.refresh) {
                            stopRefreshing()
                        }
                    }
                    else -> {}
                }
            }
        }
        // The first page uses the same loadNotices call as load-more; the loading view stays up
        // until noticeList delivers or loadState reports Empty or Failure.
        showLoadingView()
        viewModel.loadHistoryMessage()

    }

    /**
     * Clears the data before attaching the empty view, which is sized MATCH_PARENT to fill its
     * frame.
     */
    fun showRvEmpty() {
        messageAdapter.setList(emptyList())
        messageAdapter.setEmptyView(CommonEmptyView(this@SystemNoticeActivity).also {
            it.mRootView.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        })
    }

    fun stopRefreshing() {
        viewBinding.refreshLayout.finishRefresh()
    }

    /**
     * Only completes the current load-more; unlike finishLoadMore it does not mark the end, so a
     * later scroll can still request another page.
     */
    fun endLoadMore() {
        messageAdapter.loadMoreModule.loadMoreComplete()
    }

    override fun initListeners() {
        setOnErrorViewClick(::reloadOnError)
    }

    override fun moduleTag(): String {
        return "IM"
    }
}
