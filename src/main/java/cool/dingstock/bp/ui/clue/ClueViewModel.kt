/*
 * Loads clue pages from BpApi and publishes them through three LiveData fields that the activity
 * observes. nextKey is the paging cursor. reloadData clears it and loads the first page, which
 * also publishes the channels; loadMorePage fetches with the stored key and then advances it.
 * isRefreshing records which kind of request was started last, so a failure posts an empty list to
 * the matching LiveData.
 */
package cool.dingstock.bp.ui.clue

import androidx.lifecycle.MutableLiveData
import cool.dingstock.appbase.entity.bean.home.bp.BpChannelEntity
import cool.dingstock.appbase.entity.bean.home.bp.ClueProductBean
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.bp.BpApi
import cool.dingstock.bp.digger.BpApiHelper
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Inject

class ClueViewModel : BaseViewModel() {
    @Inject
    lateinit var bpApi: BpApi

    init {
        BpApiHelper.component.inject(this)
    }

    val firstPageData = MutableLiveData<List<ClueProductBean>>()
    val morePageData = MutableLiveData<List<ClueProductBean>>()
    var channelsData = MutableLiveData<List<BpChannelEntity>>()

    /**
     * reloadData resets the cursor before the first page is fetched. Each successful response then
     * replaces it with that response's nextKey as a string.
     */
    var nextKey = ""
    var isRefreshing = true
    var channelId = ""

    fun loadFirstPage() {
        bpApi.fetchClueData(nextKey).subscribe(Consumer {
            if (it.err || it.res == null) {
                postEmptyList()
            } else {
                nextKey = it.res!!.nextKey.toString()
                firstPageData.postValue(it.res!!.list)
                channelsData.postValue(it.res!!.channels)
            }
        }, Consumer {
            postEmptyList()
        })
    }

    fun reloadData() {
        isRefreshing = true
        nextKey = ""
        loadFirstPage()
    }

    fun loadMorePage() {
        // Set before the request so that a failure is routed to morePageData.
        isRefreshing = false
        bpApi.fetchClueData(nextKey).subscribe(Consumer {
            if (it.err || it.res == null) {
                postEmptyList()
            } else {
                nextKey = it.res!!.nextKey.toString()
                morePageData.postValue(it.res!!.list)
            }
        }, Consumer {
            postEmptyList()
        })
    }

    /**
     * An error response, a null res or a thrown error all post an empty list. During a refresh it
     * goes to firstPageData, where the activity shows the empty view; otherwise it goes to
     * morePageData, which ends load-more.
     */
    fun postEmptyList() {
        if (isRefreshing) {
            firstPageData.postValue(emptyList())
        } else {
            morePageData.postValue(emptyList())
        }
    }
}
