/*
 * Loads a paged list of deal posts filtered by category, keyword and sort, and publishes pages
 * through two LiveData streams. loadData resets the cursor and publishes the first page to
 * dealItems. loadMoreData reuses the cursor saved by the last successful response and publishes to
 * moreDealItems, so it should only run after loadData. A failed first load posts an error state,
 * while a failed later page posts an empty list.
 */
package cool.dalrora.post.ui.post.deal.newdeal

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cool.dalrora.appbase.entity.bean.calendar.DealPostItemEntity
import cool.dingstock.appbase.ext.doRequest
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.calendar.CalendarApi
import cool.dingstock.post.dagger.PostApiHelper
import javax.inject.Inject

class DealNewFragmentVM : BaseViewModel() {

    // Paging cursor from the last response; null requests the first page.
    var nextKey: Long? = null

    /**
     * Only the first loadData call shows the loading state, so later refreshes reload without it.
     */
    var firstLoad = true

    var keyword = ""
    var category = ""
    var sort = ""

    var dealItems: MutableLiveData<ArrayList<DealPostItemEntity>> = MutableLiveData()
    var moreDealItems: MutableLiveData<ArrayList<DealPostItemEntity>> = MutableLiveData()

    init {
        PostApiHelper.get().inject(this)
    }

    @Inject
    lateinit var calendarApi: CalendarApi

    fun loadData() {
        if(firstLoad){
            showLoading()
            firstLoad = false
        }
        // Cleared before the request so the call sends null and asks for the first page.
        nextKey = null
        viewModelScope.doRequest({
            calendarApi.getDealPostList(category, keyword, sort, nextKey)
        }, {
            if (!it.err && it.res != null) {
                hideLoading()
                nextKey = it.res?.nextKey
                // A missing list becomes an empty one, so observers still receive a value.
                val list = it.res?.list ?: ArrayList()
                dealItems.postValue(list)
            } else {
                postStateError(it.msg)
            }
        }, {
            postStateError(it.message)
        })
    }

    fun loadMoreData() {
        viewModelScope.doRequest({
            calendarApi.getDealPostList(category, keyword, sort, nextKey)
        }, {
            if (!it.err && it.res != null) {
                hideLoading()
                nextKey = it.res?.nextKey
                val list = it.res?.list ?: ArrayList<DealPostItemEntity>()
                moreDealItems.postValue(list)
            } else {
                // Both failure paths post an empty list instead of an error state, so observers
                // can finish the load-more without the page failing.
                moreDealItems.postValue(ArrayList())
            }
        }, {
            moreDealItems.postValue(ArrayList())
        })
    }

}
