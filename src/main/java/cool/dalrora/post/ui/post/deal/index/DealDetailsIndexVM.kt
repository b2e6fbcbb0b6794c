/*
 * Loads one deal's product details for a screen: loadData fetches them for dealId through the
 * injected calendar API and posts the product to productLiveData, optionally driving loading,
 * error and success page states.
 */
package cool.dalrora.post.ui.post.deal.index

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cool.dalrora.appbase.entity.bean.calendar.DealDetailProductEntity
import cool.dingstock.appbase.ext.doRequest
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.calendar.CalendarApi
import cool.dingstock.post.dagger.PostApiHelper
import javax.inject.Inject

class DealDetailsIndexVM: BaseViewModel() {

    init {
        PostApiHelper.app().inject(this)
    }

    @Inject
    lateinit var calendarApi: CalendarApi

    /**
     * Set this before calling loadData, since the request reads it when it runs.
     */
    var dealId:String= ""
    var productName: String = ""
    val productLiveData = MutableLiveData<DealDetailProductEntity>()
    val itemUrls = ArrayList<String>()

    /**
     * With showLoading false, no page state changes on any path; only a successful product updates
     * observers.
     */
    fun loadData(showLoading:Boolean = true){
        if(showLoading){
            postStateLoading()
        }
        viewModelScope.doRequest({
            calendarApi.dealDetails(dealId)
        }, { result ->
            val product = result.res?.product
            // A null product counts as failure even without an error flag, so productLiveData
            // keeps its previous value.
            if (result.err || product == null) {
                if(showLoading){
                    postStateError(result.msg)
                }
                return@doRequest
            }
            if(showLoading) {
                postStateSuccess()
            }
            productLiveData.postValue(product)
        }, {
            if(showLoading){
                postStateError(it.message)
            }
        })
    }
}
