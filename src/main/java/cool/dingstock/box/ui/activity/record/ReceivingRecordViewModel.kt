/*
 * Loads receive records page by page through BoxApi, using nextKey as the cursor from each
 * response. refresh clears the cursor and posts to firstPageData, while loadMore sends the current
 * cursor and posts to nextPageData. Errors and failed requests post an empty list, which the
 * screen reads as no data or the end of paging.
 */
package cool.dingstock.box.ui.activity.record

import androidx.lifecycle.MutableLiveData
import cool.dingstock.appbase.entity.bean.box.ReceiveRecordEntity
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.box.BoxApi
import cool.dingstock.box.dagger.BoxApiHelper
import javax.inject.Inject

class ReceivingRecordViewModel : BaseViewModel() {

    @Inject
    lateinit var boxApi: BoxApi

    val firstPageData: MutableLiveData<List<ReceiveRecordEntity>> = MutableLiveData()

    val nextPageData: MutableLiveData<List<ReceiveRecordEntity>> = MutableLiveData()

    /**
     * Cursor for the next request. An empty value starts from the first page, and each successful
     * response replaces it.
     */
    var nextKey: String = ""

    /**
     * postEmptyList reads this when a response arrives, so it follows whichever of refresh or
     * loadMore was called most recently.
     */
    private var isRefresh: Boolean = true

    /**
     * Bumped on each refresh so that load-more responses started before it are ignored.
     */
    @Volatile
    private var requestGeneration: Int = 0

    init {
        BoxApiHelper.getApiBoxComponent().injectReceivingRecordViewModel(this)
    }

    private fun requestPage() {
        // A successful response here is always posted to firstPageData, so this path serves only
        // refresh.
        boxApi.receiveRecords(nextKey).subscribe({ res ->
            if (!res.err && res.res != null) {
                nextKey = res.res!!.nextKey
                firstPageData.postValue(res.res!!.list)
            } else {
                postEmptyList()
            }
        }, {
            postEmptyList()
        })
    }

    // Posts an empty page to the list matching the last request type
    private fun postEmptyList() {
        if (isRefresh) {
            firstPageData.postValue(listOf())
        } else {
            nextPageData.postValue(listOf())
        }
    }

    fun refresh() {
        isRefresh = true
        requestGeneration++
        nextKey = ""
        requestPage()
    }

    fun loadMore() {
        isRefresh = false
        // For example, loadMore captures 3 and then a refresh bumps the value to 4. The late
        // load-more response is dropped, so it neither appends rows nor overwrites nextKey.
        val generation = requestGeneration
        boxApi.receiveRecords(nextKey).subscribe({ res ->
            if (generation != requestGeneration) return@subscribe
            if (!res.err && res.res != null) {
                nextKey = res.res!!.nextKey
                nextPageData.postValue(res.res!!.list)
            } else {
                postEmptyList()
            }
        }, {
            if (generation != requestGeneration) return@subscribe
            postEmptyList()
        })
    }

}
