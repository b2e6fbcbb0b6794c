/*
 * Loads the price list for one product through the injected MonitorApi and renders a link as a QR
 * bitmap, handing each result to observers as a one-shot SingleLiveEvent. productId must be
 * assigned before fetchSizeInfo is called, since an empty id sends no request at all.
 */
package cool.dingstock.monitor.ui.price

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cool.dalrora.appbase.entity.bean.calendar.PriceListResultEntity
import cool.dalrora.lib_base.entity.bean.monitor.MonitorStockEntity
import cool.dingstock.appbase.mvvm.SingleLiveEvent
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.monitor.MonitorApi
import cool.dingstock.appbase.util.ZXingUtils
import cool.dingstock.lib_base.util.SizeUtils
import cool.dingstock.monitor.dagger.MonitorApiHelper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

class MonitorPriceInfoViewModel : BaseViewModel() {

    val priceListLiveData = SingleLiveEvent<PriceListResultEntity?>()

    @Inject
    lateinit var monitorApi: MonitorApi
    var stockLiveData: MutableLiveData<MonitorStockEntity> =
        MutableLiveData()

    /**
     * Injection runs during construction, so monitorApi is set before any fetch can use it.
     */
    init {
        MonitorApiHelper.apiMonitor
            .injectMonitorPriceInfoViewModel(this)
    }

    val qrCodeLiveData = SingleLiveEvent<Bitmap?>()

    var productId: String = ""

    fun fetchSizeInfo() {
        // With no product id nothing is posted, so observers receive no event rather than a null.
        if (productId.isEmpty()) {
            return
        }
        // Failures post null so observers can clear their view, then show the error text;
        // collectLatest drops handling of an older emission if a newer one arrives.
        viewModelScope.launch {
            monitorApi.priceList(productId = productId)
                .catch { e ->
                    priceListLiveData.postValue(null)
                    showToast(e.message)
                }
                .collectLatest {
                    // Either an error flag or a missing res ends in a toast only, and
                    // priceListLiveData is left untouched.
                    if (!it.err && it.res != null) {
                        priceListLiveData.postValue(it.res)
                    } else {
                        showToast(it.msg)
                    }
                }
        }
    }

    fun createLinkQRCode(link: String?) {
        viewModelScope.launch {
            // Encoding runs on the Default dispatcher to keep it off the main thread; postValue
            // then delivers the bitmap to main-thread observers.
            val qrCodeBmp = withContext(Dispatchers.Default) {
                ZXingUtils.encodeQrCode(
                    link,
                    SizeUtils.dpToPx(60f),
                    SizeUtils.dpToPx(60f),
                    null
                )
            }
            qrCodeLiveData.postValue(qrCodeBmp)
        }
    }
}
