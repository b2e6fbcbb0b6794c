/*
 * Loads the buy strategy for a channel into LiveData. A successful response goes to
 * strategyDetail, while a server error or request failure goes to errorMessage and is also shown
 * as a toast. bpApi is filled by BpApiHelper's injection in init.
 */
package cool.dingstock.bp.ui.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cool.dingstock.appbase.entity.bean.home.bp.BuyStrategyEntity
import cool.dingstock.appbase.ext.doRequest
import cool.dingstock.appbase.list.AbsListViewModel
import cool.dingstock.appbase.net.api.bp.BpApi
import cool.dingstock.bp.digger.BpApiHelper
import javax.inject.Inject

class BuyStrategyDialogVm : AbsListViewModel() {

    init {
        BpApiHelper.component.inject(this)
    }

    val strategyDetail = MutableLiveData<BuyStrategyEntity>()

    val errorMessage = MutableLiveData<String?>()

    @Inject
    lateinit var bpApi: BpApi

    var channelId: String = ""

    var moutaiChannelId: String? = null

    fun loadStrategyDetail(channelId: String, moutaiChannelId: String?) {
        // Returns early only when both ids are empty strings; a null moutaiChannelId is not
        // treated as empty, so the request still runs.
        if (channelId == "" && moutaiChannelId == ""){
            return
        }
        viewModelScope.doRequest(
            { bpApi.getBuyStrategy(channelId, moutaiChannelId) },
            {
                if (!it.err && it.res != null) {
                    strategyDetail.postValue(it.res!!)
                } else {
                    errorMessage.postValue(it.msg)
                    showToast(it.msg)
                }
            },
            {
                errorMessage.postValue(it.message)
                showToast(it.message ?: "")
            }
        )
    }
}
