/*
 * Loads coin records page by page through the injected BoxApi, using the nextKey from each
 * response as the cursor for the next request. refresh clears the cursor and posts the first page
 * to refreshData, while loadMore reuses the cursor and posts to moreData. isFirstPage records
 * which of the two ran last, so postEmptyList sends errors and failed calls to the matching
 * LiveData as an empty list.
 */
package cool.dingstock.box.ui.activity.record

import androidx.lifecycle.MutableLiveData
import cool.dingstock.appbase.entity.bean.box.CoinRecordEntity
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.box.BoxApi
import cool.dingstock.box.dagger.BoxApiHelper
import javax.inject.Inject

class GoldCoinRecordViewModel : BaseViewModel() {

    init {
        // Injection runs in init, so boxApi is set before refresh or loadMore can use it.
        BoxApiHelper.getApiBoxComponent().injectGoldCoinRecordViewModel(this)
    }

    @Inject
    lateinit var boxApi: BoxApi

    val refreshData = MutableLiveData<List<CoinRecordEntity>>()
    val moreData = MutableLiveData<List<CoinRecordEntity>>()
    /**
     * The empty string asks for the first page, and refresh resets the cursor to it.
     */
    var nextKey = ""

    private fun requestList() {
        boxApi.getCoinRecords(nextKey).subscribe({
            if (it.err || it.res == null) {
                postEmptyList()
                return@subscribe
            }
            it.res?.let { res ->
                nextKey = res.nextKey
            }
            refreshData.postValue(it.res?.list)
        }, {
            postEmptyList()
        })
    }

    private fun postEmptyList() {
        if (isFirstPage) {
            refreshData.postValue(emptyList())
        } else {
            moreData.postValue(emptyList())
        }
    }

    private var isFirstPage = true

    fun refresh() {
        isFirstPage = true
        nextKey = ""
        requestList()
    }

    fun loadMore() {
        isFirstPage = false
        boxApi.getCoinRecords(nextKey).subscribe({
            if (it.err || it.res == null) {
                postEmptyList()
                return@subscribe
            }
            it.res?.let { res ->
                nextKey = res.nextKey
            }
            moreData.postValue(it.res?.list)
        }, {
            postEmptyList()
        })

    }
}
