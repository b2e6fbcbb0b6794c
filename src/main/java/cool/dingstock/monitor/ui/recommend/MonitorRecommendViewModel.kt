/*
 * Backs a monitor recommendation screen: it loads paged recommendation cards, turns them into
 * display items, and sends follow or unfollow requests for categories. loadFirst clears the page
 * key and posts to firstPageEvents. loadMore continues from the key saved by the last successful
 * load and posts to morePageEvents. Both turn category cards into MonitorRecommendCategory and,
 * for a logged-in user, mark remind cards from the local calendar store. Flow failures and err
 * responses only show a toast and post nothing.
 */
package cool.dingstock.monitor.ui.recommend

import androidx.lifecycle.viewModelScope
import app.network.toDcException
import cool.dalrora.appbase.entity.bean.monitor.MonitorRecommendCategory
import cool.dalrora.appbase.entity.bean.raffle.CalendarEventFromWhere
import cool.dalrora.appbase.helper.CalendarEventStore
import cool.dingstock.appbase.mvvm.SingleLiveEvent
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.monitor.MonitorApi
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.lib_base.util.ToastHelper
import cool.dingstock.monitor.dagger.MonitorApiHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class MonitorRecommendViewModel : BaseViewModel() {
    val firstPageEvents = SingleLiveEvent<ArrayList<Any>>()
    val morePageEvents = SingleLiveEvent<ArrayList<Any>>()
    /**
     * A null key requests the first page. Each successful load replaces it with the response's
     * nextKey, so loadMore always follows the most recent page.
     */
    private var nextKey: Long? = null //下一页的key
    private var reachedEnd = false

    val followEvents = SingleLiveEvent<FollowStateEntity>()

    init {
        // Fills the injected monitorApi field. Every load or follow call depends on it, so this
        // must run first.
        MonitorApiHelper.apiMonitor.injectMonitorRecommendViewModel(this)
    }

    /**
     * Holds the position returned by the last successful follow, or -1 when that result could not
     * be read as a Double. Unfollow responses leave it unchanged.
     */
    var sortOrder = 0 //关注的排序

    fun orderCategory(pos: Int, id: String, isFollow: Boolean) = viewModelScope.launch {
        monitorApi.categoryOrder(id, isFollow)
                .catch { ToastHelper.instance().show(it.toDcException().msg) }
                .collect {
                    if (it.err) {
                        ToastHelper.instance().show(it.msg)
                    } else {
                        try{
                        if(isFollow){
                            // The cast expects a Double, and toInt then truncates it, so 3.0
                            // becomes 3. A null or non-Double result throws here and the catch
                            // below sets -1.
                            sortOrder = (it.res as Double).toInt()
                        }
                        }catch (e:Exception){
                            sortOrder = -1
                        }

                        // Posted for both follow and unfollow. pos lets the screen update the
                        // clicked item without reloading the list.
                        followEvents.postValue(FollowStateEntity(pos, isFollow, categoryId = id))
                    }
                }

    }

    fun loadFirst() = viewModelScope.launch {
        // Resets the key before the request, so a refresh always starts from the first page, even
        // after several loadMore calls.
        nextKey = null
        reachedEnd = false
        monitorApi.fetchRecommendMonitor(nextKey)
                .catch { ToastHelper.instance().show(it.toDcException().msg) }
                .collect {
                    if (it.err) {
                        ToastHelper.instance().show(it.msg)
                    } else {
                        val list = ArrayList<Any>()
                        // A null res or a null list gives an empty list, and that empty list is
                        // still posted.
                        it.res?.list?.forEach { recommend ->
                            if (recommend.cardType == "recommendCate") {
                                recommend.run {
                                    list.add(
                                            MonitorRecommendCategory(
                                                    id,
                                                    channelId,
                                                    detail,
                                                    publishedPrice,
                                                    publishedAt,
                                                    title,
                                                    link,
                                                    imageUrl,
                                                    bizId,
                                                    blocked == true,
                                                    channelMap,
                                                    cardType, category,
                                                    isSubscribed = isSubscribed
                                            )
                                    )
                                }
                            } else if (recommend.cardType == "remind") {
                                // For a logged-out user the reminded flag is not checked and keeps
                                // the value from the response.
                                if (DcAccountManager.isLoggedIn()) {
                                    // A missing id is looked up as an empty string rather than
                                    // skipped.
                                    val id = recommend.id ?: ""
                                    recommend.reminded = CalendarEventStore.hasProductRecord(id, CalendarEventFromWhere.MonitorRecommendCalendarData)
                                }
                                list.add(recommend)
                            } else {
                                list.add(recommend)
                            }
                        }
                        firstPageEvents.postValue(list)
                        // This runs after posting. If res is null or has no nextKey, later
                        // loadMore calls request nothing until the next loadFirst.
                        nextKey = it.res?.nextKey
                        reachedEnd = nextKey == null
                    }
                }
    }

    fun loadMore() = viewModelScope.launch {
        // Uses the saved key as it is. Calling this before loadFirst has succeeded sends null.
        if (reachedEnd) {
            // An empty page lets the screen end paging.
            morePageEvents.postValue(arrayListOf())
            return@launch
        }
        monitorApi.fetchRecommendMonitor(nextKey)
                .catch { ToastHelper.instance().show(it.toDcException().msg) }
                .collect {
                    if (it.err) {
                        ToastHelper.instance().show(it.msg)
                    } else {
                        val list = ArrayList<Any>()
                        it.res?.list?.forEach { recommend ->
                            if (recommend.cardType == "recommendCate") {
                                recommend.run {
                                    list.add(
                                            MonitorRecommendCategory(
                                                    id,
                                                    channelId,
                                                    detail,
                                                    publishedPrice,
                                                    publishedAt,
                                                    title,
                                                    link,
                                                    imageUrl,
                                                    bizId,
                                                    blocked == true,
                                                    channelMap,
                                                    cardType, category,
                                                    isSubscribed = isSubscribed
                                            )
                                    )
                                }
                            } else if (recommend.cardType == "remind") {
                                if (DcAccountManager.isLoggedIn()) {
                                    val id = recommend.id ?: ""
                                    recommend.reminded = CalendarEventStore.hasProductRecord(id, CalendarEventFromWhere.MonitorRecommendCalendarData)
                                }
                                list.add(recommend)

                            } else {
                                list.add(recommend)
                            }
                        }
                        // Sent on its own event so the screen can append this page rather than
                        // replace the list.
                        morePageEvents.postValue(list)
                        nextKey = it.res?.nextKey
                        reachedEnd = nextKey == null
                    }
                }
    }

    @Inject
    lateinit var monitorApi: MonitorApi

    /**
     * Carries the clicked position, the new follow state and the category id from orderCategory to
     * the screen.
     */
    data class FollowStateEntity(
            var pos: Int,//点击的位置
            var isFollow: Boolean,//点击状态
            var categoryId: String//分类ID
    )

}
