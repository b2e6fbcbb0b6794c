/*
 * Activity that turns paged responses into list adapter updates. Its onCreate runs after the base
 * setup, then stores the refresh controller from the view model and takes the page controller from
 * setupPageController. Only after that does it start observing the page data, so a null page
 * controller leaves the list unfed. Refresh results replace the list, load-more results append to
 * it, and each response first completes the load-more indicator.
 */
package cool.dingstock.core.activity

import android.os.Bundle

import androidx.lifecycle.lifecycleScope

import cool.dingstock.appbase.adapter.LoadMoreBinderAdapter
import cool.dingstock.core.state.IDialogState
import cool.dingstock.core.state.IPageController
import cool.dingstock.core.state.IRefresh
import cool.dingstock.core.state.IRefreshController
import cool.dingstock.core.state.IViewState
import cool.dingstock.core.state.PageDataResp

import kotlinx.coroutines.launch

abstract class BaseRefreshActivity : BaseActivity(), IRefresh, IViewState, IDialogState {

    var refreshController: IRefreshController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate, so the base state observer is already running.
        this.refreshController = bindRefreshController()
        this.pageController = setupPageController()
        observerRefreshDataChange()
    }

    fun onRefreshEmpty() {}

    fun onRefreshError() {}


    val listAdapter: LoadMoreBinderAdapter by lazy {
        LoadMoreBinderAdapter().apply { loadMoreModule }
    }

    var pageController: IPageController? = null


    fun observerRefreshDataChange() {
        lifecycleScope.launch {

            pageController?.getPageData()?.observe(this@BaseRefreshActivity) { resp ->
                when (resp) {
                    is PageDataResp.Refresh.RefreshData -> {
                        listAdapter.loadMoreModule.loadMoreComplete()
                        (resp.data as Collection<Any?>).run {
                            // An empty refresh leaves the old items in place and only calls
                            // onRefreshEmpty.
                            if (isNotEmpty()) listAdapter.setList(resp.data)
                            else onRefreshEmpty()
                        }
                    }
                    is PageDataResp.Refresh.RefreshError -> {
                        onRefreshError()
                    }
                    is PageDataResp.LoadMore.LoadMoreData -> {
                        listAdapter.loadMoreModule.loadMoreComplete()
                        (resp.data as Collection<Any>?).run {
                            if (this.isNullOrEmpty()) {
                                // A null or empty page is reported to the load-more module as the
                                // end of the list.
                                listAdapter.loadMoreModule.loadMoreEnd()
                            } else {
                                listAdapter.data.addAll(this)
                                // The start index is the old size: 10 items plus 5 new ones gives
                                // size 15, so the inserted range is 10 to 14.
                                listAdapter.notifyItemRangeInserted(
                                    listAdapter.data.size - this.size,
                                    this.size
                                )
                            }
                        }
                    }

                    is PageDataResp.LoadMore.LoadMoreError -> {
                        listAdapter.loadMoreModule.run {
                            loadMoreComplete()
                            loadMoreFail()
                        }
                    }
                }
            }
        }
    }


}
