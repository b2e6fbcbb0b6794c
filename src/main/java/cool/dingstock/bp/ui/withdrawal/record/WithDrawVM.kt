/*
 * Backs the withdrawal record screen with cursor-based paging: refresh clears the cursor and posts
 * the first page to refreshRecords, while loadMore sends the stored cursor and posts the next page
 * to moreRecords, or an empty page once the cursor is null. Both save the cursor the server
 * returns for the following call and show any error as a toast; a failed load-more also posts
 * moreFailed. A separate lookup fetches a config value by key and posts it to routeUrl.
 */
package cool.dingstock.bp.ui.withdrawal.record

import androidx.lifecycle.MutableLiveData
import config.ConfigManager
import cool.dingstock.appbase.entity.bean.home.bp.WithdrawalRecordEntity
import cool.dingstock.appbase.mvvm.SingleLiveEvent
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.bp.BpApi
import cool.dingstock.appbase.net.api.common.CommonApi
import cool.dingstock.appbase.net.api.home.HomeApi
import cool.dingstock.appbase.net.parse.ParseCallback
import cool.dingstock.bp.digger.BpApiHelper
import javax.inject.Inject

class WithDrawVM : BaseViewModel() {

    /**
     * Paging cursor shared by refresh and loadMore. Null asks for the first page on refresh and
     * means no further page on loadMore; each successful response overwrites it, even with null.
     */
    var nextKey: Long? = null

    @Inject
    lateinit var homeApi: HomeApi

    @Inject
    lateinit var commonApi: CommonApi

    @Inject
    lateinit var bpApi: BpApi

    val refreshRecords = SingleLiveEvent<List<WithdrawalRecordEntity>>()
    val moreRecords = SingleLiveEvent<List<WithdrawalRecordEntity>>()
    /** Posted when a load-more page fails, so the screen can fail its footer for a retry. */
    val moreFailed = SingleLiveEvent<Boolean>()
    val routeUrl: MutableLiveData<String> = SingleLiveEvent<String>()

    init {
        // Fills the lateinit API fields, which must be set before any load method runs.
        BpApiHelper.component.inject(this)
    }

    fun loadMore() {
        if (nextKey == null) return moreRecords.postValue(emptyList())
        bpApi
            .withdrawalRecordList(nextKey)
            .subscribe({ res ->
                if (!res.err) {
                    nextKey = res.res?.nextKey
                    moreRecords.postValue(res.res?.list)
                } else {
                    moreFailed.postValue(true)
                    showToast(res.msg)
                }
            }, {
                moreFailed.postValue(true)
                showToast(it.message)
            })
    }

    fun refresh() {
        nextKey = null
        bpApi.withdrawalRecordList(nextKey)
            .subscribe({ res ->
                if (!res.err) {
                    refreshRecords.postValue(res.res?.list)
                    nextKey = res.res?.nextKey
                } else {
                    showToast(res.msg)
                }
            }, {
                showToast(it.message)
            })
    }

    fun loadServiceUrl(s: String?) {
        ConfigManager.getInstance().fetchConfig(s, object :
            ParseCallback<String?> {
            override fun onSucceed(data: String?) {
                routeUrl.postValue(data)
            }

            // A failed lookup posts nothing to routeUrl and only shows the error state.
            override fun onFailed(errorCode: String, errorMsg: String) {
                postStateError()
            }
        })
    }


}
