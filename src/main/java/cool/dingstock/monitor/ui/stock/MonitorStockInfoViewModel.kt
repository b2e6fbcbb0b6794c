/*
 * Holds the stock-info screen's state. It builds a QR code bitmap from a link off the main thread
 * and fetches stock data for the `link` property from the monitor API. The bitmap is cached in
 * qrCodeBitmap and also sent once through qrCodeEvent. Fetched entities go to sizeInfo.
 */
package cool.dingstock.monitor.ui.stock

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.network.toDcException
import cool.dalrora.lib_base.entity.bean.monitor.MonitorStockEntity
import cool.dingstock.appbase.mvvm.SingleLiveEvent
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.monitor.MonitorApi
import cool.dingstock.appbase.util.ZXingUtils
import cool.dingstock.lib_base.util.SizeUtils
import cool.dingstock.lib_base.util.ToastHelper
import cool.dingstock.monitor.dagger.MonitorApiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import javax.inject.Inject

class MonitorStockInfoViewModel : BaseViewModel() {

    @Inject
    lateinit var monitorApi: MonitorApi

    init {
        // Field injection runs in init, so monitorApi is set before any fetch can start.
        MonitorApiHelper.apiMonitor.injectMonitorStockInfoViewModel(this)
    }

    var qrCodeBitmap: Bitmap? = null

    var sizeInfo = MutableLiveData<MonitorStockEntity>()

    val qrCodeEvent = SingleLiveEvent<Bitmap?>()

    var link = ""

    fun createLinkQRCode(link: String?) {
        viewModelScope.launch {
            val bitmap = withContext(Dispatchers.IO) {
                ZXingUtils.encodeQrCode(link, SizeUtils.dpToPx(60f), SizeUtils.dpToPx(60f), null)
            }
            qrCodeBitmap = bitmap
            qrCodeEvent.postValue(bitmap)
        }
    }

    /**
     * Reads the link property, so set it before calling. A failed flow shows an error toast, and
     * sizeInfo gets no new value.
     */
    fun fetchSizeInfo() = viewModelScope.launch {
        monitorApi.fetchStock(link).catch {
            ToastHelper.getInstance().showError(it.toDcException().msg)
        }.collect {
            sizeInfo.postValue(it.res)
        }
    }
}
