/*
 * Loads monitor log entries page by page through an injected API and posts first-page results and
 * later pages to separate live data. The paging key is kept between calls, so each load continues
 * from the last successful response.
 */
package cool.dingstock.monitor.ui.log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cool.dalrora.appbase.entity.bean.monitor.MonitorLogBean
import cool.dingstock.appbase.ext.doRequest
import cool.dingstock.appbase.list.AbsListViewModel
import cool.dingstock.appbase.net.api.monitor.MonitorApi
import cool.dingstock.monitor.dagger.MonitorApiHelper
import javax.inject.Inject

class MonitorLogViewModel : AbsListViewModel() {
    @Inject
    lateinit var api: MonitorApi
    init {
        // Injection runs at construction, so api is set before any refresh call reads it.
        MonitorApiHelper.apiMonitor.injectMonitorLogViewModel(this)
    }

    val refreshList = MutableLiveData<List<MonitorLogBean>>();
    val loadMoreList = MutableLiveData<List<MonitorLogBean>>();
    
    // Paging key for the next page; null requests the first page
    private var nextKey:Long? = null;

    fun refresh(isRefresh: Boolean) {
        if (isRefresh){
            // Clearing the key makes the request fetch the first page.
            nextKey = null
        }
        doRequest(viewModelScope,{
            api.getMonitorLog(nextKey)
        }, { result ->
            if (!result.err) {
                // A missing next key becomes null, so the following non-refresh load asks for the
                // first page again.
                nextKey = result.res?.nextKey
                if (isRefresh) {
                    refreshList.postValue(result.res?.list?.filterNotNull())
                } else {
                    loadMoreList.postValue(result.res?.list?.filterNotNull())
                }
            } else {
                postStateError(result.msg)
            }
        }, {
            postStateError(it.message)
        })
    }

}
