/*
 * Sends a withdrawal request through the injected BpApi and reports the outcome to the page
 * through loading and success states, toasts and withdrawalResult.
 */
package cool.dingstock.bp.ui.withdrawal.index

import androidx.lifecycle.MutableLiveData
import cool.dalrora.appbase.entity.event.bp.EventWithdrawal
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.bp.BpApi
import cool.dingstock.appbase.net.api.common.CommonApi
import cool.dingstock.appbase.net.api.home.HomeApi
import cool.dingstock.bp.digger.BpApiHelper
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class WithdrawalIndexVm : BaseViewModel() {

    @Inject
    lateinit var homeApi: HomeApi

    @Inject
    lateinit var commonApi: CommonApi

    @Inject
    lateinit var bpApi: BpApi

    /**
     * Injection runs in init, so the API fields are set before submitWithdrawal can be called.
     */
    init {
        BpApiHelper.component.inject(this)
    }

    val withdrawalResult = MutableLiveData<Boolean>()

    fun submitWithdrawal(name: String?, alipay: String, amount: String?) {
        postStateLoading()
        bpApi.withdrawal(
            name,
            alipay,
            amount
        ).subscribe({
            // The loading state ends for a server-side error flag and for a failed request alike.
            postStateSuccess()
            if (!it.err) {

                // Broadcasts the withdrawn amount, with a null amount sent as 0; only true is ever
                // posted to withdrawalResult.
                EventBus.getDefault().post(EventWithdrawal(amount?.toFloat() ?: 0f))

                withdrawalResult.postValue(true)

                showToast("提现成功")
            } else {
                showToast(it.msg)
            }
        }, {
            postStateSuccess()
            showToast(it.message)
        })
    }
}
