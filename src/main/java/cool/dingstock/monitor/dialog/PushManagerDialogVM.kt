/*
 * Loads and changes push settings for a dialog. loadFirst collects the settings for pushId from a
 * Flow and posts either the list or an error flag. updateSubscription sends a channel subscription
 * change through an Rx call; on success it stores the row position and new state, then posts
 * switchState. Set pushId before calling loadFirst.
 */
package cool.dingstock.monitor.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.network.toDcException
import cool.dalrora.appbase.entity.bean.monitor.PushManagerEntity
import cool.dingstock.appbase.mvvm.SingleLiveEvent
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.monitor.MonitorApi
import cool.dingstock.lib_base.util.ToastHelper
import cool.dingstock.monitor.dagger.MonitorApiHelper
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class PushManagerDialogVM : BaseViewModel() {

    @Inject
    lateinit var monitorApi: MonitorApi

    val pushManagerList = SingleLiveEvent<ArrayList<PushManagerEntity>>()

    val switchState = MutableLiveData<Boolean>()
    var position = 0
    var enabled = false
    val errorState = MutableLiveData<Boolean>()

    var pushId = ""

    init {
        // Injection fills the lateinit monitorApi, so it must run before either request method is
        // called.
        MonitorApiHelper.apiMonitor.injectPushManagerDialogVM(this)
    }

    fun updateSubscription(id: String, subscribed: Boolean, pos: Int) {
        monitorApi.subscribeMonitor(
            id,
            subscribed
        ).subscribe(
            Consumer {
                if (it.err) {
                    ToastHelper.getInstance().show(it.msg)
                } else {
                    // position and enabled are set before postValue, so an observer reacting to
                    // switchState reads values that match this change.
                    position = pos
                    enabled = subscribed
                    switchState.postValue(subscribed)
                }
            },
            Consumer { ToastHelper.getInstance().show(it.message) }
        )
    }

    fun loadFirst() = viewModelScope.launch {
        monitorApi.fetchPushSet(pushId)
            .catch {
                errorState.postValue(true)
                ToastHelper.getInstance().show(it.toDcException().msg)
            }
            .collect {
                if (it.err) {
                    errorState.postValue(true)
                    ToastHelper.getInstance().show(it.msg)
                } else {
                    // A null res is posted as an empty list, so observers always receive a
                    // non-null list.
                    pushManagerList.postValue(it.res?: arrayListOf())
                }
            }
    }
}
