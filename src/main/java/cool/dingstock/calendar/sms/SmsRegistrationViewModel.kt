/*
 * Fetches SMS registration products and whitelist, and price lists per terminal, from the calendar
 * API and exposes them as LiveData for observers. The calendar component injects calendarApi in
 * init, so it is set before any fetch can run. Results arrive through postValue, so the callbacks
 * may run off the main thread. A failed registration fetch leaves both lists empty rather than
 * stale, while a failed price query shows a toast and leaves priceList unchanged.
 */
package cool.dingstock.calendar.sms

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import cool.dalrora.appbase.entity.bean.calendar.PriceListResultEntity
import cool.dingstock.appbase.entity.bean.home.SmsRegistrationBean
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.calendar.CalendarApi
import cool.dingstock.calendar.dagger.CalendarApiHelper
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Inject

class SmsRegistrationViewModel : BaseViewModel() {

    @Inject
    lateinit var calendarApi: CalendarApi

    val products = MutableLiveData<List<SmsRegistrationBean>>()
    val whitelist = MutableLiveData<List<String>>()
    val priceList = MutableLiveData<PriceListResultEntity>()

    private var firstLoad = false


    init {
        CalendarApiHelper.apiComponent.injectSmsRegistrationViewModel(this)
        firstLoad = true
    }

    fun refresh() {
        firstLoad = true
        fetchRegistration()
    }

    fun fetchRegistration() {
        // A server error flag and a transport error both end in clearLists, so observers always
        // receive a value.
        calendarApi.smsRegistration().subscribe(Consumer {
            if (!it.err) {
                products.postValue(it.res?.products!!)
                whitelist.postValue(it.res?.whitelist!!)
            } else {
                clearLists()
            }
        }, Consumer {
            clearLists()
        })
    }

    fun queryPrice(terminal: String?) {
        if (TextUtils.isEmpty(terminal)) return
        postLoadingDialog()
        calendarApi.priceList(terminal ?: "").subscribe(Consumer {
            hideLoadingDialog()
            if (!it.err && it.res != null) {
                priceList.postValue(it.res!!)
            } else {
               showToast(it.msg)
            }
        }, Consumer {
            hideLoadingDialog()
            showToast(it.message)
        })
    }

    private fun clearLists() {
        products.postValue(emptyList())
        whitelist.postValue(emptyList())
    }


}
