/*
 * Holds the state for the monitor settings screen and sends its requests: invite-code submission,
 * account activation, do-not-disturb hours and the monitor on/off switch. Every network call goes
 * through doRequest on viewModelScope, so in-flight calls end with the view model. Results reach
 * the view through MutableLiveData posts, and errors reach it as toasts. monitorApi is injected in
 * init, so it is ready before any request method can run.
 */
package cool.dingstock.monitor.setting

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import config.ConfigManager
import com.google.gson.internal.LinkedTreeMap
import cool.dalrora.appbase.entity.bean.monitor.IsShowDialogEntity
import cool.dalrora.appbase.entity.bean.monitor.MonitorDisturbTimeSetBean
import cool.dingstock.appbase.entity.bean.monitor.MsgConfigDataEntity
import cool.dingstock.appbase.entity.event.account.EventActivated
import cool.dingstock.appbase.ext.doRequest
import cool.dingstock.appbase.helper.AccountAwareHelper
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.monitor.MonitorApi
import cool.dingstock.appbase.net.parse.ParseCallback
import cool.dingstock.monitor.dagger.MonitorApiHelper
import router.RouteBuilder
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

class SettingViewModel : BaseViewModel() {

    @Inject
    lateinit var monitorApi: MonitorApi

    val message = MutableLiveData<String>()

    /**
     * These hold the last hours the server accepted through setDisturbTime and stay 0 until then;
     * getDisturbTime posts to disturbTime and never touches them.
     */
    var disturbStartHour = 0
    var disturbEndHour = 0

    val loading = MutableLiveData<Boolean>()
    val resultMessage = MutableLiveData<String>()
    val errorMessage = MutableLiveData<String>()
    val disturbTime = MutableLiveData<MonitorDisturbTimeSetBean>()
    val msgConfig = MutableLiveData<MsgConfigDataEntity>()
    val dialog = MutableLiveData<IsShowDialogEntity>()


    init {
        // Injection runs during construction, which is what fills the lateinit monitorApi before
        // any fetch or set call can read it.
        MonitorApiHelper.apiMonitor.injectSettingViewModel(this)
    }

    fun submitCode(code: String?, context: Context) {
        ConfigManager.getInstance().submitInviteCode(code, ToastResultCallback(context, this))
    }

    /**
     * On success the returned string is used as a route and started from the given context, and a
     * null result does nothing; on failure the owning model's showErrorView is called.
     */
    class ToastResultCallback(private val context: Context, private val model: SettingViewModel) :
        ParseCallback<String> {

        override fun onSucceed(result: String?) {
            result?.let {
                RouteBuilder(context, result).start()
            }
        }

        override fun onFailed(errorCode: String, errorMsg: String) {
            model.postStateError()
        }
    }

    /**
     * On success the result text is posted and an EventActivated is sent on the default EventBus
     * so subscribers elsewhere can react to the activation; on failure only the error text is
     * posted.
     */
    fun activate(activationCode: String?) {
        AccountAwareHelper.getInstance()
            .activateAccount(activationCode, object : ParseCallback<String> {
                override fun onSucceed(result: String?) {
                    loading.postValue(true)
                    resultMessage.postValue(result!!)
                    EventBus.getDefault().post(EventActivated())
                }

                override fun onFailed(errorCode: String, errorMsg: String) {
                    loading.postValue(true)
                    errorMessage.postValue(errorMsg)
                }

            })
    }

    fun getDisturbTime() {
        doRequest(viewModelScope, {
            monitorApi.getDisturbTimeSet()
        }, {
            // The second lambda gets the parsed response, and its err flag chooses between posting
            // res and toasting msg; the third lambda receives a thrown error and toasts its
            // message.
            if (!it.err) {
                disturbTime.postValue(it.res)
            } else {
                showToast(it.msg)
            }
        }, {
            showToast(it.message)
        })
    }

    fun getMsgState() {
        doRequest(viewModelScope, {
            monitorApi.getMsgConfig()
        }, {
            if (!it.err) {
                msgConfig.postValue(it.res)
            } else {
                showToast(it.msg)
            }
        }, {
            showToast(it.message)
        })
    }

    fun setDisturbTime(isSilent: Boolean, startHour: Int, endHour: Int) {
        doRequest(viewModelScope, {
            monitorApi.setDisturbTime(isSilent, startHour, endHour)
        }, {
            // The hours are stored only after the server confirms, so on an error the fields keep
            // their earlier values.
            if (!it.err) {
                disturbStartHour = startHour
                disturbEndHour = endHour
            } else {
                showToast(it.msg)
            }
        }, {
            showToast(it.message)
        })
    }


    fun setMsgState(enable: Boolean) {
        doRequest(viewModelScope,{ monitorApi.setMonitorEnabled(enable)
        },{
            if (!it.err){
                val res = it.res
                // The response may carry a dialog prompt as a map with "msg" and "pop"
                if(res is LinkedTreeMap<*,*>) {
                    val map = res as Map<*,*>
                    val msg = map["msg"] as? String
                    val pop = map["pop"] as? Boolean
                    dialog.postValue(IsShowDialogEntity(msg,pop))
                }
            }else {
                showToast(it.msg)
            }
        },{showToast(it.message)})
    }

}
