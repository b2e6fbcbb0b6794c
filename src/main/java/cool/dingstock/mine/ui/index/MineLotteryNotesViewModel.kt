/*
 * Pages through LotteryNoteBean records and posts them as one-shot LiveData events, and also wraps
 * the delete and update record calls. Callers set startTime and filter, then call refresh, which
 * resets the paging state and starts loadData. Later calls to loadData fetch the following pages.
 * The private firstPage and nextKey fields carry state from one call to the next and decide
 * whether a page goes to listData or moreListData. The delete and update methods turn their flows
 * into StateFlows in viewModelScope; a caught error shows a toast and comes out as a failed result.
 */
package cool.dingstock.mine.ui.index

import androidx.lifecycle.viewModelScope
import appcontext.AppContextHolder
import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.appbase.entity.bean.mine.LotteryNoteBean
import cool.dingstock.appbase.entity.bean.mine.UpdateLotteryBean
import cool.dingstock.appbase.mvvm.SingleLiveEvent
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.mvvm.status.PageLoadState
import cool.dingstock.appbase.net.api.calendar.CalendarApi
import cool.dingstock.lib_base.util.ToastHelper
import cool.dingstock.mine.dagger.MineApiHelper
import app.network.toDcException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import javax.inject.Inject

class MineLotteryNotesViewModel : BaseViewModel() {

    @Inject
    lateinit var calendarApi: CalendarApi

    init {
        // Injection runs in the constructor, so calendarApi, a lateinit property, is filled before
        // any method can read it.
        MineApiHelper.component.inject(this)
    }

    /**
     * 排序key
     */
    var sortKey: String = ""

    /**
     * 时间过滤
     */
    var startTime: Long = 0L

    /**
     * 过滤字符
     */
    var filter: String? = null

    /**
     * 列表数据（请使用此数据）
     */
    val listData = SingleLiveEvent<List<LotteryNoteBean>>()

    /**
     * 加载更多数据
     */
    val moreListData = SingleLiveEvent<List<LotteryNoteBean>>()

    /**
     * 到底数据
     */
    val endReached = SingleLiveEvent<Boolean>()

    /**
     * 加载状态（请使用此数据）
     */
    val loadState = SingleLiveEvent<PageLoadState>()

    /**
     * 首次加载
     */
    private var firstPage = true

    /**
     * 下一页
     */
    private var nextKey: Long? = null

    /**
     * 刷新
     */
    fun refresh() {
        // Resetting both fields means the next non-empty result replaces listData instead of going
        // to moreListData, and the request starts from the beginning because nextKey is null.
        firstPage = true
        nextKey = null
        loadData()
    }

    /**
     * 删除中奖记录
     */
    suspend fun deleteRecord(id: String): StateFlow<BaseResult<Any>> {
        // The suspending stateIn waits for the first emitted result, then keeps the flow shared in
        // viewModelScope until the ViewModel is cleared.
        return calendarApi.deleteLotteryRecord(
            id
        ).catch {
            // A caught error is shown as a toast, with fixed text used when the exception has no
            // message, and emitted as a failed result so the caller gets an answer.
            ToastHelper.getInstance().show(AppContextHolder.get().application, it.message?: "网络异常")
            emit(BaseResult(err = true, msg = it.message ?: "网络异常"))
        }.stateIn(viewModelScope)
    }

    /**
     * 编辑中奖记录
     */
    suspend fun updateRecord(
        id: String,
        orderNumber: String?
    ): StateFlow<BaseResult<UpdateLotteryBean>> {
        return calendarApi.updateLotteryRecord(
            id,
            orderNumber
        ).catch {
            ToastHelper.getInstance().show(AppContextHolder.get().application, it.message?: "网络异常")
            emit(BaseResult(err = true, msg = it.message ?: "网络异常"))
        }.stateIn(viewModelScope)
    }

    /**
     * 加载数据
     */
    fun loadData(): Job {
        // Each call launches a new coroutine, and earlier ones are not cancelled here; the
        // returned Job lets the caller wait for it or cancel it.
        return viewModelScope.launch {
            val flow = calendarApi.lotteryRecords(
                nextKey,
                startTime,
                filter
            ).catch {
                loadState.postValue(
                    PageLoadState.Failure(
                        it.toDcException().msg,
                        firstPage
                    )
                )
            }
            flow.collect { result ->
                if (!result.err) {
                    val data = result.res
                    // A missing res leaves nextKey unchanged, so calling again requests the same
                    // page.
                    if (data == null) {
                        loadState.postValue(PageLoadState.Empty("数据为空", firstPage))
                        return@collect
                    }

                    val list = data.list
                    // A null or empty list also sets endReached to true, so a third page with zero
                    // items tells the UI that no more pages exist.
                    if (list.isNullOrEmpty()) {
                        endReached.postValue(true)
                        loadState.postValue(PageLoadState.Empty("数据为空", firstPage))
                        return@collect
                    }

                    // The cursor only advances after a non-empty page, so the next loadData asks
                    // for the page after this one.
                    nextKey = data.nextKey
                    loadState.postValue(PageLoadState.Success("加载成功", firstPage))
                    // Only the first page with data goes to listData and clears firstPage; every
                    // later page goes to moreListData, each posted as a new ArrayList copy.
                    if (firstPage) {
                        listData.postValue(
                            ArrayList(list)
                        )
                        firstPage = false
                    } else {
                        moreListData.postValue(
                            ArrayList(list)
                        )
                    }
                } else {
                    loadState.postValue(PageLoadState.Failure(result.msg, firstPage))
                }
            }
        }
    }

}
