/*
 * Loads the user's reward summary and the reward records page by page, and reports results through
 * single-use events that the screen observes. refreshRecords resets the shared nextKey cursor and
 * posts the first page to recordsEvent. loadMoreRecords continues from that cursor and posts to
 * recordsPageEvent, then reports on hasRecordsEvent whether the page had items. Network failures
 * become toasts or an error state.
 */
package cool.dingstock.bp.ui.reward

import android.content.Context
import androidx.lifecycle.MutableLiveData
import config.ConfigManager
import cool.dingstock.appbase.entity.bean.home.bp.MineRewardEntity
import cool.dingstock.appbase.entity.bean.home.bp.RewardRecordsData
import cool.dingstock.appbase.mvvm.SingleLiveEvent
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.bp.BpApi
import cool.dingstock.appbase.net.api.common.CommonApi
import cool.dingstock.appbase.net.api.home.HomeApi
import cool.dingstock.appbase.net.parse.ParseCallback
import cool.dingstock.bp.digger.BpApiHelper
import javax.inject.Inject

class MineRewardVM : BaseViewModel() {

    /**
     * Paging cursor shared by refresh and load-more, taken from each successful response.
     */
    var nextKey: Long? = null

    @Inject
    lateinit var homeApi: HomeApi
    @Inject
    lateinit var commonApi: CommonApi
    @Inject
    lateinit var bpApi: BpApi

    val recordsEvent = SingleLiveEvent<RewardRecordsData>()
    val recordsPageEvent = SingleLiveEvent<RewardRecordsData>()
    val hasRecordsEvent = SingleLiveEvent<Boolean>()
    val summaryEvent = SingleLiveEvent<MineRewardEntity>()
    val resultLiveData = MutableLiveData<String>()

    init {
        // The API fields are lateinit, so this injection must run before any request method is
        // called.
        BpApiHelper.component.inject(this)
    }

    fun refreshRecords() {
        // Resetting to 0 makes the request start from the first page, whatever earlier paging left
        // here.
        nextKey = 0
        bpApi.rewardRecords(nextKey).subscribe(
            {
                if (!it.err) {
                    // If res is null, the cursor becomes null.
                    nextKey = it.res?.nextKey
                    recordsEvent.postValue(it.res)
                } else {
                    showToast(it.msg)
                }
            }, {
                showToast(it.message)
            }
        )
    }

    fun loadSummary() {
        bpApi.mineReward().subscribe(
            {
                // A response with err false but no res is still treated as an error state.
                if (!it.err && it.res != null) {
                    hideLoading()
                    summaryEvent.postValue(it.res!!)
                } else {
                    postStateError(it.msg)
                }
            }, {
                postStateError(it.message)
            }
        )
    }

    fun requestInfo(source: String?, context: Context) {
        ConfigManager.getInstance().fetchInfo(source, object : ParseCallback<String> {
            override fun onFailed(errorCode: String, errorMsg: String) {
                postAlertHide()
            }

            override fun onSucceed(value: String?) {
                // Failures only dismiss the alert and never post to resultLiveData.
                resultLiveData.postValue(value)
            }

        })
    }

    fun loadMoreRecords() {
        bpApi.rewardRecords(nextKey).subscribe(
            {
                if (!it.err) {
                    nextKey = it.res?.nextKey
                    it.res?.let { recordsPageEvent.postValue(it) }
                    // True unless the list is empty. If res or list is null, size is null and null
                    // != 0 is true, so more items are still reported.
                    hasRecordsEvent.postValue(it.res?.list?.size != 0)
                } else {
                    // Posting false on both failure paths tells the screen to stop paging.
                    hasRecordsEvent.postValue(false)
                    showToast(it.msg)
                }
            }, {
                hasRecordsEvent.postValue(false)
                showToast(it.message)
            }
        )
    }

}
