/*
 * Backs a calendar product page. It loads a good's price list, a good's detail by URL and a
 * product's detail by productId, and hands each result to the UI through its own one-shot event.
 * Injection runs in the initializer, so both APIs are ready before any load method is called.
 * productId must be set before fetchGoodInfo runs. trackProductAction only sends once
 * fetchGoodInfo has delivered a product. Dialogs, page state, toasts and alerts go through members
 * inherited from BaseViewModel.
 */
package cool.dingstock.calendar.ui.pager

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cool.dalrora.appbase.entity.bean.home.HomeProductDetailData
import cool.dalrora.appbase.entity.bean.calendar.PriceListResultEntity
import cool.dingstock.appbase.entity.bean.home.bp.GoodDetailEntity
import cool.dingstock.appbase.mvvm.SingleLiveEvent
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.mvvm.status.LoadingDialogStatus
import cool.dingstock.appbase.net.api.calendar.CalendarApi
import cool.dingstock.appbase.net.api.calendar.CalendarHelper
import cool.dingstock.appbase.net.api.common.CommonApi
import cool.dingstock.appbase.net.parse.ParseCallback
import cool.dingstock.calendar.dagger.CalendarApiHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class CalendarFragmentHeavyGoodVM : BaseViewModel() {

    var page = 0

    @Inject
    lateinit var calendarApi: CalendarApi

    @Inject
    lateinit var commonApi: CommonApi

    /**
     * Read only by fetchGoodInfo, which does nothing while this is null.
     */
    var productId: String? = null

    init {
        // This must run before any @Inject lateinit field is read, because reading one
        // uninitialised throws UninitializedPropertyAccessException.
        CalendarApiHelper.apiComponent.injectCalendarFragmentHeavyGoodVM(this)
    }

    val priceListEvent: SingleLiveEvent<PriceListResultEntity> = SingleLiveEvent()

    val actionData = MutableLiveData<String?>()

    fun loadPriceList(goodId: String) {
        loadingDialogStatus.postValue(LoadingDialogStatus.Loading())
        calendarApi.priceList(goodId)
            .subscribe({ (err, res, _, msg) ->
                // The result is destructured into err, res and msg. A reported error posts only
                // msg as an alert.
                if (!err && res != null) {
                    loadingDialogStatus.postValue(LoadingDialogStatus.Hide)
                    priceListEvent.postValue(res)
                } else {
                    loadingDialogStatus.postValue(LoadingDialogStatus.Hide)
                    alertMessage.postValue(msg)
                }

            }, {
                // When the request itself fails, the dialog is hidden and the throwable's message
                // is shown, which may be null.
                loadingDialogStatus.postValue(LoadingDialogStatus.Hide)
                alertMessage.postValue(it.message)
            })
    }

    val goodDetailEvent: SingleLiveEvent<GoodDetailEntity> = SingleLiveEvent()

    val productDetailEvent: SingleLiveEvent<HomeProductDetailData> = SingleLiveEvent()

    /**
     * 查询商品信息
     */
    fun loadGoodDetail(url: String) {
        // An empty URL returns before any page state is posted.
        if (url.isEmpty()) {
            return
        }

        postStateLoading()

        commonApi.goodDetail(url).subscribe({
                // The state is set to success on both outcomes, so the page always leaves its
                // loading state. A failed lookup is shown only as a toast.
                postStateSuccess()
                if (!it.err && it.res != null) {
                    goodDetailEvent.postValue(it.res)
                } else {
                    showToast("商品查询失败")
                }
            }, {
                postStateSuccess()
                showToast("商品查询失败")
            }

        )

    }


    fun fetchGoodInfo() {
        productId?.let {
            // viewModelScope cancels this collection when the view model is cleared. collectLatest
            // drops the handling of an older emission once a newer one arrives.
            viewModelScope.launch {

                // errors from the request are swallowed
                calendarApi.productDetail(it).catch {
                }.onStart {
                }.collectLatest {
                    // Each raffle's finish state is set before posting, so observers get updated
                    // raffles. A null res is posted as null.
                    it.res?.raffles?.forEach {
                        it.setupFinishState()
                    }
                    productDetailEvent.postValue(it.res)
                }
            }

        }
    }

    fun trackProductAction(action: String) {
        // The id comes from the last product held by productDetailEvent. The return inside let
        // exits the whole method when that id is empty.
        productDetailEvent.value?.product?.objectId?.let {
            if (it.isNullOrEmpty()) {
                return
            }
            // The action is published before the request is sent, whatever the request's outcome.
            actionData.postValue(action)
            CalendarHelper.requestString(action, it, EmptyParseCallback())
        }


    }

    /**
     * Ignores both success and failure, so the tracking request's result never reaches the UI.
     */
    class EmptyParseCallback : ParseCallback<String> {
        override fun onSucceed(response: String?) {
        }

        override fun onFailed(errorCode: String, errorMsg: String) {

        }

    }
}
