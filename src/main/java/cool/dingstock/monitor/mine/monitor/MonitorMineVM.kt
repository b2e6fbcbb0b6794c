/*
 * Loads the signed-in user's monitor page through MonitorApi and publishes categories, detail
 * pages and banners as live events for a screen to observe. loadFirst resets paging and fills the
 * first-page events. loadMore continues from the nextStr cursor that the previous response stored,
 * and fills the separate more* events. Failures only show a toast and publish nothing.
 */
package cool.dingstock.monitor.mine.monitor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cool.dalrora.appbase.entity.bean.monitor.CategoryDetailPageEntity
import cool.dalrora.appbase.entity.bean.monitor.MonitorBannerEntity
import cool.dalrora.appbase.entity.bean.monitor.MonitorCategoryEntity
import cool.dingstock.appbase.mvvm.SingleLiveEvent
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.calendar.CalendarApi
import cool.dingstock.appbase.net.api.monitor.MonitorApi
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.lib_base.util.ToastHelper
import cool.dingstock.monitor.dagger.MonitorApiHelper
import app.network.toDcException
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class MonitorMineVM : BaseViewModel() {

    @Inject
    lateinit var api: MonitorApi

    @Inject
    lateinit var calendarApi: CalendarApi

    /**
     * Paging cursor: loadFirst clears it, each successful response overwrites it, and loadMore
     * sends it.
     */
    var nextStr: String? = null

    init {
        // Fills the lateinit api fields, so this must run before either load call; otherwise
        // reading them throws.
        MonitorApiHelper.apiMonitor.injectMonitorMineVM(this)
    }

    val detailPages = SingleLiveEvent<ArrayList<CategoryDetailPageEntity>>()
    val categories = SingleLiveEvent<ArrayList<MonitorCategoryEntity>>()
    val banners = SingleLiveEvent<ArrayList<MonitorBannerEntity>>()

    val moreDetailPages = SingleLiveEvent<ArrayList<CategoryDetailPageEntity>>()
    val moreCategories = SingleLiveEvent<ArrayList<MonitorCategoryEntity>>()

    val needLogin = MutableLiveData<Boolean>()

    /**
     * 获取第一次请求
     */
    fun loadFirst() = viewModelScope.launch {

        // When logged out, true is posted to needLogin and no request is made, so the other
        // events keep whatever they last held.
        if (!DcAccountManager.isLoggedIn()) {
            needLogin.postValue(true)
            return@launch
        }

        /**
         * 请求我的监控
         */
        nextStr = null
        // Stream errors are caught here and only toasted, so observers see no update for a failed
        // load.
        api.fetchMineMonitor().catch { e ->
            //异常
            ToastHelper.getInstance().showToast(e.toDcException().msg)
        }.collect { result ->
            if (result.err) {
                //返回异常
                ToastHelper.getInstance().showToast(result.msg)
            } else {
                val catList = ArrayList(result.res?.categories?.filterNotNull() ?: arrayListOf())
                if (catList.isNotEmpty()) {
                    // The "Add" entry goes at index 0 only when the server returned categories, so
                    // 3 categories become 4 with Add first, while an empty list is posted
                    // unchanged.
                    catList.add(0, MonitorCategoryEntity(
                        "",
                        "添加",
                        "",
                        "Add",
                        "",
                        false,
                        0,
                        false,
                        "",
                        ""
                    ))
                }
                categories.postValue(catList)
                val detailPagesData = ArrayList(result.res?.list?.filterNotNull() ?: arrayListOf())
                detailPages.postValue(detailPagesData)
                val bannersData = ArrayList(result.res?.banners?.filterNotNull() ?: arrayListOf())
                banners.postValue(bannersData)
                // A null res also sets the cursor to null.
                nextStr = result.res?.nextStr
            }
        }
    }

    //加载更多
    fun loadMore() : Job = viewModelScope.launch {
        // Results go to the more* events so the page can append rather than replace, and no Add
        // entry is inserted here.
        api.fetchMoreMineMonitor(nextStr).catch { e ->
            ToastHelper.getInstance().showToast(e.toDcException().msg)
        }.collect { result ->
            if (result.err) {
                ToastHelper.getInstance().showToast(result.msg)
            } else {
                val catList = ArrayList(result.res?.categories?.filterNotNull() ?: arrayListOf())
                moreCategories.postValue(catList)
                val detailPagesData = ArrayList(result.res?.list?.filterNotNull() ?: arrayListOf())
                moreDetailPages.postValue(detailPagesData)
                // The cursor advances only on success, so a failed page can be retried with the
                // same cursor.
                nextStr = result.res?.nextStr
            }
        }
    }
}
