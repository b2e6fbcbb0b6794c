/*
 * Fetches the coupon list for a box and count through the injected BoxApi and publishes it in
 * couponsLiveData, which the dialog observes.
 */
package cool.dalrora.box.ui.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cool.dingstock.appbase.entity.bean.box.BoxQueryCouponEntity
import cool.dingstock.appbase.ext.launchRequest
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.box.BoxApi
import cool.dingstock.box.dagger.BoxApiHelper
import javax.inject.Inject

class BoxSelectCouponDialogViewModel : BaseViewModel() {
    val couponsLiveData = MutableLiveData<List<BoxQueryCouponEntity>?>()

    @Inject
    lateinit var boxApi: BoxApi

    init {
        // Injection runs in init, so boxApi is set before any loadFirstData call.
        BoxApiHelper.getApiBoxComponent().injectBoxSelectCouponDialogViewModel(this)
    }

    fun loadFirstData(boxId: String, count: Int) {
        viewModelScope.launchRequest(block = { boxApi.queryCouponList(boxId, count) }, success = { result ->
            if (!result.err && result.res != null) {
                // Posts whatever list the response holds, which may be null; postValue accepts
                // values from any thread.
                couponsLiveData.postValue(result.res?.list)
            } else {
                // Both failure paths post an empty list, which the dialog's observer ignores, and
                // also post an error state carrying the message.
                couponsLiveData.postValue(listOf())
                postStateError(result.msg)
            }
        }, error = {
            couponsLiveData.postValue(listOf())
            postStateError(it.message)
        })
    }
}
