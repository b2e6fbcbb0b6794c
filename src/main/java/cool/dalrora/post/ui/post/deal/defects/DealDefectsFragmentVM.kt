/*
 * Loads deal posts filtered by category, status and sort order, publishing the first page through
 * refreshData and later pages through moreData. Both loads share the nextKey cursor: loadData
 * clears it and keeps the key returned, then loadMoreData sends it to fetch the following page.
 */
package cool.dalrora.post.ui.post.deal.defects

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cool.dalrora.appbase.entity.bean.calendar.DealPostItemEntity
import cool.dingstock.appbase.ext.doRequest
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.calendar.CalendarApi
import cool.dingstock.post.dagger.PostApiHelper
import javax.inject.Inject

class DealDefectsFragmentVM : BaseViewModel() {

    @Inject
    lateinit var calendarApi: CalendarApi

    init {
        // Fills calendarApi by injection at construction, so it is set before either load runs.
        PostApiHelper.getApiComponent().inject(this)
    }

    //成色筛选
    var category = ""

    //出售状态
    var status = ""

    //排序规则
    var sortOrder = ""

    /**
     * Null requests the first page; each successful response replaces it.
     */
    var nextKey: Long? = null

    var refreshData = MutableLiveData<ArrayList<DealPostItemEntity>>()
    var moreData = MutableLiveData<ArrayList<DealPostItemEntity>>()

    var firstLoad = true
    fun loadData() {
        // The loading state is shown only on the first call, not on later refreshes.
        if (firstLoad) {
            showLoading()
            firstLoad = false
        }
        nextKey = null
        viewModelScope.doRequest({
            calendarApi.getDealPostList(status, category, sortOrder, nextKey)
        }, {
            if (!it.err && it.res != null) {
                hideLoading()
                nextKey = it.res?.nextKey
                refreshData.postValue(it.res?.list ?: ArrayList())
            } else {
                // A failed refresh posts an error state.
                postStateError(it.msg)
            }
        }, {
            postStateError(it.message)
        })
    }

    fun loadMoreData() {
        viewModelScope.doRequest({
            calendarApi.getDealPostList(status, category, sortOrder, nextKey)
        }, {
            if (!it.err && it.res != null) {
                hideLoading()
                nextKey = it.res?.nextKey
                moreData.postValue(it.res?.list ?: ArrayList())
            } else {
                // A failed page load posts an empty list instead of an error, leaving nextKey
                // unchanged.
                moreData.postValue(ArrayList())
            }
        }, {
            moreData.postValue(ArrayList())
        })
    }
}
