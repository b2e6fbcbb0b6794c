/*
 * Loads a paged buy-strategy list of one type from BpApi and uses the server's nextStr cursor to
 * chain the pages. The first-page path and the load-more path publish to separate LiveData, so the
 * screen can replace or append. Both post an empty list on any failure, so observers always
 * receive a result.
 */
package cool.dingstock.bp.ui.buyStrategy

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cool.dingstock.appbase.entity.bean.home.bp.BuyStrategyEntity
import cool.dingstock.appbase.ext.doRequest
import cool.dingstock.appbase.list.AbsListViewModel
import cool.dingstock.appbase.net.api.bp.BpApi
import cool.dingstock.bp.digger.BpApiHelper
import javax.inject.Inject

class BuyStrategyVm : AbsListViewModel() {

    @Inject
    lateinit var bpApi: BpApi

    init {
        BpApiHelper.component.inject(this)
    }

    /**
     * Cursor for the next page. Null asks for the first page, and each successful response
     * overwrites it, possibly with null.
     */
    var nextStr: String? = null

    val firstPageData = MutableLiveData<List<BuyStrategyEntity>>()
    val moreData = MutableLiveData<List<BuyStrategyEntity>>()

    fun loadFirstPageData(type: String) {
        // The cursor is cleared before the request so a refresh starts from the first page even
        // after earlier load-more calls.
        nextStr = null
        viewModelScope.doRequest(
            {
                bpApi.getBuyStrategyList(type, nextStr)
            },
            { result ->
                if (!result.err && result.res != null) {
                    // A successful response that carries no list still posts an empty list.
                    val list = result.res?.list ?: ArrayList()
                    firstPageData.postValue(list)
                    nextStr = result.res?.nextStr
                } else {
                    firstPageData.postValue(emptyList())
                    showToast(
                        result.msg
                    )
                }
            },
            {
                // The third lambda handles a thrown failure; an empty list is posted so the screen
                // can leave its loading state.
                firstPageData.postValue(emptyList())
                showToast(
                    it.message ?: ""
                )
            }
        )
    }

    fun loadMoreData(type: String) {
        viewModelScope.doRequest(
            {
                // This reuses the cursor from the last successful load and does not reset it, so
                // calling this before any first-page load requests the first page.
                bpApi.getBuyStrategyList(type, nextStr)
            },
            { result ->
                if (!result.err && result.res != null) {
                    val list = result.res?.list ?: ArrayList()
                    moreData.postValue(list)
                    nextStr = result.res?.nextStr
                } else {
                    moreData.postValue(emptyList())
                    showToast(
                        result.msg
                    )
                }
            },
            {
                moreData.postValue(emptyList())
                showToast(
                    it.message ?: ""
                )
            }
        )
    }
}
