/*
 * Base fragment that connects a view model's refresh, paging and view-state streams to a
 * SmartRefreshLayout, a load-more list adapter and a Loader. In onViewCreated, the subclass's
 * setupViewModel result is stored as the refresh controller and state provider. It is also stored
 * as the page controller when it implements IPageController, and then the LiveData observers
 * start. View-state updates go to the loader, with error states given a default retry. Page
 * results either append to the adapter's list or replace it, and close the refresh or load-more
 * indicator.
 */
package cool.dalrora.core.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import cool.dingstock.appbase.adapter.LoadMoreBinderAdapter
import cool.dingstock.appbase.mvp.BaseFragment
import cool.dalrora.core.loader.Loader
import cool.dingstock.core.activity.AbsDcViewModel
import cool.dingstock.core.state.EViewState
import cool.dingstock.core.state.IDialogState
import cool.dingstock.core.state.IPageController
import cool.dingstock.core.state.IRefresh
import cool.dingstock.core.state.IRefreshController
import cool.dingstock.core.state.IStateProvider
import cool.dingstock.core.state.IViewState
import cool.dingstock.core.state.PageDataResp
import kotlinx.coroutines.launch

abstract class BaseRefreshFragment : BaseFragment(), IRefresh, IViewState, IDialogState {

    var loader: Loader? = null

    private var refreshController: IRefreshController? = null
    private var pageController: IPageController? = null
    private var stateProvider: IStateProvider? = null

    var refreshLayout: SmartRefreshLayout? = null

    /**
     * Built on first access; its load-more listener does nothing until onViewCreated has set
     * pageController, because the call is null-safe.
     */
    val listAdapter by lazy {
        LoadMoreBinderAdapter().apply {
            loadMoreModule.apply {
                isAutoLoadMore = true
                setOnLoadMoreListener {
                    pageController?.executeLoadMore()
                }
            }
        }
    }

    /**
     * Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed; if
     * stateProvider or pageController is still null when this runs, that stream is never observed.
     */
    private fun observerRefreshDataChange() {
        lifecycleScope.launch {
            stateProvider?.getStateLiveData()?.observe(viewLifecycleOwner) { viewState ->
                // 基类默认onRetry，实例中可自己覆盖
                when (viewState) {
                    is EViewState.ErrorState -> {
                        // A retry is filled in only when the state has none, so a retry set by the
                        // view model takes precedence over onStatusViewErrorClick.
                        if (viewState.onRetry == null)
                            viewState.onRetry = {
                                onStatusViewErrorClick()
                            }
                    }
                    else -> {}
                }
                loader?.showState(viewState)
            }
        }

        lifecycleScope.launch {
            pageController?.getPageData()?.observe(viewLifecycleOwner) { uiState ->
                when (uiState) {
                    is PageDataResp.LoadMore.LoadMoreData -> {
                        listAdapter.loadMoreModule.loadMoreComplete()
                        // A null or empty page marks the end of paging, so auto load-more stops
                        // requesting further pages.
                        if (uiState.data.isNullOrEmpty()) {
                            listAdapter.loadMoreModule.loadMoreEnd()
                        } else {
                            listAdapter.data.addAll(uiState.data)
                            // The start index is the old size: appending 5 items to a list of 20
                            // gives size 25, so positions 20 to 24 are reported as inserted.
                            listAdapter.notifyItemRangeInserted(
                                listAdapter.data.size - uiState.data.size,
                                uiState.data.size
                            )
                        }
                    }
                    is PageDataResp.LoadMore.LoadMoreError -> {
                        listAdapter.loadMoreModule.loadMoreComplete()
                        listAdapter.loadMoreModule.loadMoreFail()
                    }
                    is PageDataResp.Refresh.RefreshData -> {
                        refreshLayout?.finishRefresh()
                        // An empty refresh result goes to showListEmpty, which clears the list by
                        // default and can be overridden.
                        if (uiState.data.isEmpty()) {
                            showListEmpty()
                        } else {
                            listAdapter.setList(uiState.data)
                        }
                    }
                    is PageDataResp.Refresh.RefreshError -> {
                        refreshLayout?.finishRefresh()
                        showListError()
                    }
                }
            }
        }
    }

    /**
     * The controllers and loader must be set before observerRefreshDataChange, which reads them
     * once to decide which streams to observe.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModel()?.also {
            refreshController = it
            if (it is IPageController) {
                pageController = it
            }
            stateProvider = it
        }
        loader = setupController()
        refreshController = bindRefreshController()
        observerRefreshDataChange()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * @param enableRefresh 是否开启刷新功能
     * @param enableLoadMore 是否准备加载更多功能
     */
    fun registerRefreshView(
        refreshLayout: SmartRefreshLayout,
        enableRefresh: Boolean = true,
        enableLoadMore: Boolean = true
    ) {
        // Kept so that refresh results can end the pull-to-refresh animation.
        this.refreshLayout = refreshLayout
        refreshLayout?.apply {
            setEnableRefresh(enableRefresh)
            setOnRefreshListener {
                refreshController?.refresh()
            }
            setEnableLoadMore(false)
        }
        listAdapter.loadMoreModule.isEnableLoadMore = enableLoadMore
    }

    open fun showListEmpty() {
        listAdapter.setList(emptyList())
    }

    fun showListError() {
    }

    abstract fun setupViewModel(): AbsDcViewModel

    override fun bindRefreshController(): IRefreshController {
        return setupViewModel()
    }

    override fun bindStateProvider(): IStateProvider {
        return setupViewModel()
    }

    /**
     * Returns the view model as page controller only when it implements IPageController; null
     * means no paging.
     */
    override fun setupPageController(): IPageController? {
        return if (setupViewModel() is IPageController)
            setupViewModel() as IPageController else null
    }

    override fun onStatusViewErrorClick() {

    }

}
