/*
 * Loads a paged, category-filtered list of sign goods through BpApi and publishes results as
 * one-shot events for the fragment. fetchData starts from key 0, and loadMoreList continues from
 * the key that the last successful response returned, so fetchData must run first for each
 * category. Failed requests reach observers as empty lists, while signing reports only success.
 */
package cool.dingstock.bp.ui.sign.fragment

import androidx.lifecycle.viewModelScope
import cool.dingstock.appbase.entity.bean.home.bp.SignGoodEntity
import cool.dingstock.appbase.ext.doRequest
import cool.dingstock.appbase.mvvm.SingleLiveEvent
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.bp.BpApi
import cool.dingstock.bp.digger.BpApiHelper
import javax.inject.Inject

class SignGoodsFragmentViewModel : BaseViewModel() {


    //下次请求的数据
    private var nextKey: Long = 0

    val goodsList = SingleLiveEvent<MutableList<SignGoodEntity>>()
    val moreGoodsList = SingleLiveEvent<MutableList<SignGoodEntity>>()
    val signResult = SingleLiveEvent<Boolean>()

    /**
     * Holds two strings in order: the underway count, then the waiting count, each empty when the
     * response lacks it.
     */
    val countList = SingleLiveEvent<List<String>>()

    var category : String = ""

    @Inject
    lateinit var bpApi: BpApi

    init {
        // Injection runs in init so bpApi is set before any request uses it, since reading the
        // lateinit field earlier would throw.
        BpApiHelper.component.inject(this)
    }

    fun fetchData() {
        // Resetting the key makes a refresh start from the first page, even after earlier
        // loadMoreList calls.
        nextKey = 0
        doRequest(
            viewModelScope,
            {
                bpApi.getSignGoodsList(nextKey,category)
            },
            success = {
                if (!it.err) {
                    it.res!!.let { res ->
                        nextKey = res.nextKey
                        goodsList.postValue(res.list)
                        countList.postValue(listOf(res.countForUnderway?: "",res.countForWaiting ?: ""))
                    }
                } else {
                    goodsList.postValue(ArrayList())
                }
            },
            fail = {
                goodsList.postValue(ArrayList())
            },
        )
    }

    fun johnSign(raffleId: String, userId: String) {
        doRequest(
            viewModelScope,
            {
                bpApi.johnSignRequest(raffleId, userId)
            },
            success = {
                if (!it.err) {
                    // Nothing is posted when err is set or the request fails, so observers only
                    // learn of successful signs.
                    signResult.postValue(true)
                }
            },
            fail = {
            }
        )
    }

    fun loadMoreList() {
        doRequest(
            viewModelScope,
            {
                bpApi.getSignGoodsList(nextKey,category)
            },
            success = {
                if (!it.err) {
                    it.res!!.let { res ->
                        nextKey = res.nextKey
                        moreGoodsList.postValue(res.list)
                    }
                } else {
                    moreGoodsList.postValue(ArrayList())
                }
            },
            fail = {
                moreGoodsList.postValue(ArrayList())
            },
        )
    }

}
