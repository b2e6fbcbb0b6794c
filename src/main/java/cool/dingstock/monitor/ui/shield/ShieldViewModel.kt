/*
 * Loads a cursor-paged list of monitor products through MonitorApi and publishes the outcome to
 * LiveData fields for a list screen to observe. loadFeeds chooses the cursor, then subscribes two
 * consumers to the request. One keeps the next cursor and sends non-empty feeds to refreshProducts
 * or moreProducts and empty results to emptyFlag or pageState. The other reports failures.
 */
package cool.dingstock.monitor.ui.shield

import androidx.lifecycle.MutableLiveData
import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.appbase.entity.bean.monitor.MonitorDataBean
import cool.dalrora.appbase.entity.bean.monitor.MonitorProductBean
import cool.dingstock.appbase.list.AbsListViewModel
import cool.dingstock.appbase.net.api.monitor.MonitorApi
import cool.dingstock.monitor.dagger.MonitorApiHelper
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Inject

class ShieldViewModel: AbsListViewModel() {

    @Inject
    lateinit var monitorApi: MonitorApi

    val refreshProducts = MutableLiveData<List<MonitorProductBean>>()
    val moreProducts = MutableLiveData<List<MonitorProductBean>>()
    val errorMessage = MutableLiveData<String>()
    val pageState = MutableLiveData<Int>()
    val emptyFlag = MutableLiveData<Boolean>()

    /**
     * Null and 0 both mean no further page for a load-more call; a refresh resets it to 0 before
     * requesting.
     */
    var nextCursor: Long? = 0L

    init {
        // Injection runs at construction so monitorApi is set before any loadFeeds call; reading
        // the lateinit field earlier would throw.
        MonitorApiHelper.apiMonitor.injectShieldViewModel(this)
    }

    fun loadFeeds(isRefresh: Boolean) {
        if (isRefresh) {
            nextCursor = 0L
        } else if (nextCursor == null || nextCursor == 0L) {
            // No cursor means there is no further page to load
            pageState.postValue(STATE_EMPTY)
            return
        }
        // Consumers publish with postValue, so they may run on any thread the request delivers on.
        monitorApi.getBlockedPage(nextCursor)
            .subscribe(FeedResultConsumer(isRefresh, this),
                FeedErrorConsumer(isRefresh, this))
    }

    fun refresh() {
        loadFeeds(true)
    }


    private class FeedResultConsumer(val isRefresh: Boolean, val viewModel: ShieldViewModel): Consumer<Any> {
        override fun accept(it: Any) {
            val data = it as BaseResult<MonitorDataBean>
            viewModel.nextCursor = data.res?.nextKey
            if (isRefresh) {
                // A null res and an empty feed list are both treated as no data.
                if (data.res == null || data.res?.feeds.isNullOrEmpty()) {
                    viewModel.emptyFlag.postValue(true)
                } else {
                    viewModel.refreshProducts.postValue(data.res?.feeds)
                }
            } else if (data.res == null || data.res?.feeds.isNullOrEmpty()) {
                viewModel.pageState.postValue(STATE_EMPTY)
            } else {
                viewModel.moreProducts.postValue(data.res?.feeds)
            }
        }
    }

    private class FeedErrorConsumer(private val isRefresh: Boolean, val viewModel: ShieldViewModel): Consumer<Any> {
        override fun accept(it: Any) {
            if (isRefresh) {
                viewModel.errorMessage.postValue((it as Throwable).message ?: it.localizedMessage)
            } else {
                viewModel.pageState.postValue(STATE_ERROR)
            }
            // The error reaches both a LiveData chosen by isRefresh and the base handleLoadError,
            // with message falling back to localizedMessage.
            viewModel.handleLoadError((it as Throwable).message ?: it.localizedMessage ?: it.toString(), isRefresh)
        }
    }

    companion object {
        /**
         * Posted to pageState only for load-more outcomes, never on refresh.
         */
        const val STATE_ERROR = 1
        const val STATE_EMPTY = 2
    }

}
