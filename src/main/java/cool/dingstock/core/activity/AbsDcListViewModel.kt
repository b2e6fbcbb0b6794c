/*
 * Drives paged loading for list screens: subclasses supply fetchPage, and refresh or load-more
 * collect its flow on viewModelScope, posting list results to one LiveData and empty, success or
 * error states to another. The shared loading flag is set when the flow starts and cleared when it
 * completes, so a next page asked for meanwhile returns early, while a first page replaces the load.
 * Each collected page advances pageNum and nextStr, which fetchPage can read for the following call.
 */
package cool.dingstock.core.activity

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cool.dingstock.appbase.entity.bean.base.BasePageResp
import cool.dingstock.core.state.EViewState
import cool.dingstock.core.state.IPageController
import cool.dingstock.core.state.IStateProvider
import cool.dingstock.core.state.PageDataResp
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * 分页加载ViewModel
 *
 */
abstract class AbsDcListViewModel<T : Any> : AbsDcViewModel(),
    IPageController, IStateProvider {

    /** 加载状态锁 */
    private val loading = AtomicBoolean(false)

    /** The page load in flight, which a first-page load replaces. */
    private var loadJob: Job? = null

    /** 分页返回LiveData */
    private val pageResultLiveData: MutableLiveData<PageDataResp> = MutableLiveData()

    /** 视图状态返回LiveData */
    private val viewStateLiveData: MutableLiveData<EViewState> = MutableLiveData()

    companion object {
        const val TAG = "AbsDcViewModel"
    }

    /** 加载刷新 */
    override fun refresh() {
        executeRefresh()
    }

    /** 执行加载更多 */
    override fun executeLoadMore() {
        // After resetPageState the load asks for the first page and starts a new list (a new size,
        // keyword or filter): it replaces a load in flight, its page replaces the list and ends the
        // loading state, as a refresh does.
        val first = pageNum == null && nextStr == null
        if (loading.get() && !first) {
            //上一次请求未完成,忽略本次请求
            Log.d(TAG, "executeLoadMore 上次请求未完成")
            // An ignored request posts nothing, so observers see no change.
            return
        } else {
            loadJob?.cancel()
            loadJob = viewModelScope.launch {
                fetchPage()
                    .onStart {
                        //标记请求进行中
                        loading.set(true)
                    }
                    .onCompletion {
                        //请求结束; a load replaced by a newer one leaves the flag to that one
                        if (it !is CancellationException) loading.set(false)
                    }
                    .catch {
                        // A first page fails as a refresh does; a later page posts only a
                        // LoadMoreError and leaves the view state as it was.
                        if (first) {
                            getPageData().postValue(PageDataResp.Refresh.RefreshError(it))
                            tryEmit(EViewState.ErrorState(it))
                        } else {
                            getPageData().postValue(PageDataResp.LoadMore.LoadMoreError(it))
                        }
                    }
                    .collect {
                        if (first) {
                            tryEmit(if (it.list.isNullOrEmpty()) EViewState.EmptyState() else EViewState.SuccessState())
                            getPageData().postValue(PageDataResp.Refresh.RefreshData(it.list ?: ArrayList()))
                        } else {
                            // A null list is posted as an empty list, so observers never receive null.
                            getPageData().postValue(PageDataResp.LoadMore.LoadMoreData(it.list ?: ArrayList()))
                        }
                        // The response's nextKey wins; otherwise the page number advances by one,
                        // e.g. pageNum 2 becomes 3, and the first page (null) is followed by 1.
                        pageNum = it.nextKey ?: ((pageNum ?: 0) + 1)
                        nextStr = it.nextStr
                    }
            }
        }
    }

    /** 执行刷新，从头请求 */
    override fun executeRefresh() {
        if (loading.get()) {
            //上一次请求未完成,忽略本次请求
            Log.d(TAG, "executeRefresh 上次请求未完成")
            return
        } else {
            // Clearing before launch means fetchPage sees null pageNum and nextStr when building
            // the first request.
            resetPageState()
            loadJob = viewModelScope.launch {
                fetchPage()
                    .onStart {
                        //标记请求进行中
                        loading.set(true)
                    }
                    .onCompletion {
                        //请求结束
                        if (it !is CancellationException) loading.set(false)
                    }
                    .catch {
                        Log.e(TAG, it.localizedMessage ?: it.toString())
                        getPageData().postValue(PageDataResp.Refresh.RefreshError(it))
                        tryEmit(EViewState.ErrorState(it))
                    }
                    .collect {
                        // Empty state is chosen for a null or empty list, success otherwise; the
                        // list is posted either way.
                        if (it.list.isNullOrEmpty()) {
                            tryEmit(EViewState.EmptyState())
                        } else {
                            tryEmit(EViewState.SuccessState())
                        }
                        getPageData().postValue(
                            PageDataResp.Refresh.RefreshData(it.list ?: ArrayList())
                        )
                        pageNum = it.nextKey ?: ((pageNum ?: 0) + 1)
                        nextStr = it.nextStr
                    }
            }
        }
    }

    /**
     * Starts at 0, but resetPageState sets it to null, so every refresh begins from null.
     */
    var pageNum: Long? = 0
    var nextStr: String? = null

    /** 重置分页状态 */
    open fun resetPageState() {
        pageNum = null
        nextStr = null
    }

    abstract fun fetchPage(): Flow<BasePageResp<T>>

    override fun tryEmit(loading: EViewState) {
        // postValue lets this run off the main thread; only the latest value posted before
        // dispatch reaches observers.
        getStateLiveData().postValue(loading)
    }

    override fun getStateLiveData(): MutableLiveData<EViewState> {
        return viewStateLiveData
    }

    override fun getPageData(): MutableLiveData<PageDataResp> {
        return pageResultLiveData
    }
}
