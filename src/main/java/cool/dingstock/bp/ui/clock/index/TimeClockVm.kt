/*
 * Fetches the list of time platforms into a StateFlow while a loading dialog shows. It also keeps
 * the chosen clock style cached in memory and stored in ConfigStore as its enum ordinal under a
 * fixed key. getClockStyle reads the store lazily on first use, setClockStyle writes through only
 * when the style changes, and getStyleLabel maps the current style to its display text.
 */
package cool.dingstock.bp.ui.clock.index

import androidx.lifecycle.viewModelScope
import app.storage.DcConfigStore as ConfigStore
import cool.dingstock.appbase.constant.CommonConstant
import cool.dingstock.appbase.entity.bean.home.bp.TimePlatEntity
import cool.dingstock.appbase.ext.doRequest
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.bp.BpApi
import cool.dingstock.bp.digger.BpApiHelper
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Inject

class TimeClockVm : BaseViewModel() {

    @Inject
    lateinit var bpApi: BpApi

    init {
        BpApiHelper.component.inject(this)
    }


    private var clockStyle: CommonConstant.ClockStyle? = null
    /**
     * Starts as an empty list so collectors have a value before the first fetch completes.
     */
    val timePlatFlow = MutableStateFlow(ArrayList<TimePlatEntity>())


    fun fetchTimePlatList() {
        postLoadingDialog()
        viewModelScope.doRequest(
            {
                bpApi.getTimePlatList()
            },
            { result ->
                if (!result.err && result.res != null) {
                    postAlertHide()
                    // The loading dialog is hidden before the new list is emitted; on failure it
                    // is replaced by an alert with the message.
                    timePlatFlow.emit(result.res!!)
                } else {
                    postAlert(result.msg)
                }
            },
            {
                postAlert(
                    it.message ?: ""
                )
            }
        )
    }


    fun getClockStyle(): CommonConstant.ClockStyle? {
        // The store is read again whenever the cache is null, including after setClockStyle(null).
        if (clockStyle == null) {
            val ordinal =
                ConfigStore.getInstance().getIntOrDefault("clockStyleKey", 0)
            clockStyle = CommonConstant.ClockStyle.values()[ordinal]
        }
        return clockStyle
    }

    fun setClockStyle(style: CommonConstant.ClockStyle?) {
        if (style != clockStyle) {
            clockStyle = style
            // A null style is stored as ordinal 0, so the next read returns the first ClockStyle
            // constant rather than null.
            ConfigStore.getInstance()
                .putInt("clockStyleKey", style?.ordinal ?: 0)
        }
    }

    fun getStyleLabel(): String {
        return when (getClockStyle()) {
            CommonConstant.ClockStyle.Style1 -> {
                "已选样式一"
            }
            CommonConstant.ClockStyle.Style2 -> {
                "已选样式二"
            }
            CommonConstant.ClockStyle.Style3 -> {
                "已选样式三"
            }
            CommonConstant.ClockStyle.Default -> {
                "默认样式"
            }
            else -> {
                "样式选择"
            }
        }
    }

}
