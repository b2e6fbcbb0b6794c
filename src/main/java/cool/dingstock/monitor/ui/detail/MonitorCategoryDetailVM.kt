/*
 * Loads one monitor category's detail page, pages further feeds and follows or unfollows the
 * category through MonitorApi, and hands the results to the screen through live events. fetchPage
 * resets nextKey and fills category, feeds and imageUrls. loadMore then reads categoryId and the
 * stored nextKey to post moreFeeds, so categoryId must be set and fetchPage run first. A failed
 * flow or a response flagged err only shows a toast.
 */
package cool.dingstock.monitor.ui.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.network.toDcException
import cool.dalrora.appbase.entity.bean.monitor.MonitorCategoryEntity
import cool.dalrora.appbase.entity.bean.monitor.MonitorProductBean
import cool.dalrora.appbase.entity.event.monitor.EventCategoryOrder
import cool.dingstock.appbase.mvvm.SingleLiveEvent
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.monitor.MonitorApi
import cool.dingstock.lib_base.util.ToastHelper
import cool.dingstock.monitor.dagger.MonitorApiHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

/**
 *  监控feeds,数据变化
 */
class MonitorCategoryDetailVM : BaseViewModel() {

    /**
     * Lateinit, filled by the component inject call in init, so it is ready before any method
     * runs.
     */
    @Inject
    lateinit var api: MonitorApi

    val category = SingleLiveEvent<MonitorCategoryEntity>()
    val feeds = SingleLiveEvent<ArrayList<MonitorProductBean>>()
    val moreFeeds = SingleLiveEvent<ArrayList<MonitorProductBean>>()
    val imageUrls = SingleLiveEvent<ArrayList<String>>()
    /**
     * Paging cursor that loadMore sends; fetchPage clears it, and each successful page replaces
     * it.
     */
    var nextKey: Long? = null
    var categoryId: String = ""

    /**
     * Set to -1 when the follow response's res is not a Double, for example when it is null.
     */
    var orderCount = 0
    var subscribed = false
    var lastReadAt = 0L

    val subscribeState = MutableLiveData<Boolean>()


    init {
        MonitorApiHelper.apiMonitor.injectMonitorCategoryDetailVM(this)
    }

    fun orderCategory(id: String, isFollow: Boolean): Job = viewModelScope.launch {
        api.categoryOrder(id, isFollow).catch {
            ToastHelper.getInstance().showToast(it.toDcException().msg)
        }.collect {
            if (it.err) {
                ToastHelper.getInstance().showToast(it.msg)
            } else {
                try {
                    if (isFollow) {
                        // the server returns the order count as a floating-point number
                        orderCount = (it.res as Double).toInt()
                    }
                } catch (e: Exception) {
                    // The cast failure lands here, so orderCount becomes -1, but subscribed and
                    // the event below still update.
                    orderCount = -1
                }
                // An unfollow leaves orderCount at its previous value.
                subscribed = isFollow
                EventBus.getDefault().post(EventCategoryOrder())
                subscribeState.postValue(isFollow)
            }
        }
    }

    fun fetchPage(): Job = viewModelScope.launch {
        // Cleared before the request, so a failed reload does not leave an old cursor behind.
        nextKey = null

        api.fetchCategoryDetailPage(categoryId).catch {
            ToastHelper.getInstance().showToast(it.toDcException().msg)
        }.collect {
            if (it.err) {
                ToastHelper.getInstance().showToast(it.msg)
            } else {
                lastReadAt = it.res?.lastTimeReadAt ?: 0L
                subscribed = it.res?.category?.subscribed ?: false
                category.postValue(it.res?.category ?: MonitorCategoryEntity())
                feeds.postValue(it.res?.feeds ?: arrayListOf())
                nextKey = it.res?.nextKey
                // collect the image urls of at most the first 6 feeds
                val urls = arrayListOf<String>()
                var index = 0
                val feedList = it.res?.feeds
                if (feedList != null) {
                    for (bean in feedList) {
                        // A missing url becomes an empty string, so list positions stay aligned
                        // with the feeds.
                        urls.add(bean.imageUrl ?: "")
                        // Pre-increment stops right after the sixth url: ten feeds give six urls,
                        // three feeds give three.
                        if (++index == 6) {
                            break
                        }
                    }
                }
                imageUrls.postValue(urls)
            }
        }
    }

    fun loadMore(): Job = viewModelScope.launch {
        // nextKey is passed even when null, for instance if fetchPage has not succeeded.
        api.fetchMoreCategory(categoryId, nextKey).catch {
            ToastHelper.getInstance().showToast(it.toDcException().msg)
        }.collect {
            if (it.err) {
                ToastHelper.getInstance().showToast(it.msg)
            } else {
                moreFeeds.postValue(it.res?.list ?: arrayListOf())
                nextKey = it.res?.nextKey
            }
        }
    }
}
