/*
 * Backs the IM notification settings screen with two FindApi calls. requestSettingList fetches the
 * current settings and publishes them through settingData, and updateSetting sends one switch
 * change. Both run in viewModelScope through doRequest, and any failure is shown as a toast.
 */
package cool.dingstock.im.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cool.dingstock.appbase.entity.bean.mine.IMNotificationSettingEntity
import cool.dingstock.appbase.ext.doRequest
import cool.dingstock.appbase.list.AbsListViewModel
import cool.dingstock.appbase.net.api.find.FindApi
import cool.dingstock.im.dagger.IMApiHelper
import javax.inject.Inject

class NotificationSettingVm : AbsListViewModel() {

    @Inject
    lateinit var findApi: FindApi


    init {
        // Injection runs at construction, so findApi is set before either request method can use
        // it.
        IMApiHelper.getComponent().inject(this)
    }

    val settingData = MutableLiveData<IMNotificationSettingEntity>()

    fun updateSetting(type: String, isOpen: Boolean) {
        viewModelScope.doRequest({
            findApi.updateSetting(type, isOpen)
        }, {
            // A successful update changes nothing locally, so settingData keeps its old value
            // until requestSettingList runs again.
            if (it.err) {
                showToast(it.msg)
            }
        }, {
            showToast(it.message)
        })
    }


    fun requestSettingList() {
        viewModelScope.doRequest({
            findApi.getImNotificationSettings()
        }, {
            if (!it.err) {
                // This assumes res is present whenever err is false.
                settingData.postValue(it.res!!)
            } else {
                showToast(it.msg)
            }
        }, {
            showToast(it.message)
        })

    }
}
