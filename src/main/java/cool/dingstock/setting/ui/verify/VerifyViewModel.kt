/*
 * Fetches the link for applying for an official account and reports the outcome through two
 * LiveData streams: a URL on success, or a message on failure. The init block must inject
 * commonApi before applyOfficialAccount runs, or the lateinit access throws.
 */
package cool.dingstock.setting.ui.verify

import androidx.lifecycle.MutableLiveData

import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.appbase.entity.bean.common.CommonConfigEntity
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.common.CommonApi
import cool.dingstock.setting.dagger.SettingApiHelper

import javax.inject.Inject

class VerifyViewModel : BaseViewModel() {

    @Inject
    lateinit var commonApi: CommonApi

    /**
     * Receives the link, or an empty string when the result or its url is null.
     */
    val urlLiveData = MutableLiveData<String>()
    val messageLiveData = MutableLiveData<String>()

    init {
        SettingApiHelper.component.inject(this)
    }

    /**
     * 获取申请官方账号的链接
     */
    fun applyOfficialAccount() {
        // The first lambda handles a delivered result and the second handles a Throwable.
        // postValue lets either one run off the main thread.
        commonApi.commonConfig("applyOfficialAccount")
            .subscribe({ loginBeanBaseResult: BaseResult<CommonConfigEntity?> ->
                if (!loginBeanBaseResult.err) {
                    urlLiveData.postValue(loginBeanBaseResult.res?.url ?: "")
                } else {
                    messageLiveData.postValue(loginBeanBaseResult.msg)
                }
            }) { throwable: Throwable ->
                messageLiveData.postValue(throwable.message)
            }
    }
}
