/*
 * View model of a setting page; holds the account API that SettingComponent injects.
 */
package cool.dingstock.setting.ui.setting.index

import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.account.AccountApi
import cool.dingstock.setting.dagger.SettingApiHelper
import javax.inject.Inject

class SettingIndexViewModel : BaseViewModel() {

    @Inject
    lateinit var accountApi: AccountApi

    init {
        SettingApiHelper.component.inject(this)
    }
}
