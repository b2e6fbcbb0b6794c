/*
 * The setting part's Dagger component: fills the API fields of its view models
 * (DaggerSettingComponent implements it).
 */
package cool.dingstock.setting.dagger

import cool.dingstock.setting.ui.edit.UserEditViewModel
import cool.dingstock.setting.ui.setting.account.AccountSettingViewModel
import cool.dingstock.setting.ui.setting.index.SettingIndexViewModel
import cool.dingstock.setting.ui.setting.updatePhone.CheckPhoneViewModel
import cool.dingstock.setting.ui.setting.updatePhone.SetNewPhoneViewModel
import cool.dingstock.setting.ui.shield.ShieldViewModel
import cool.dingstock.setting.ui.verify.VerifyViewModel

interface SettingComponent {
    /**
     * Overloads are picked by the argument's compile-time type; each view model shown calls its
     * own from init with this, so its lateinit API fields are set before use, and reading one
     * without that call throws UninitializedPropertyAccessException.
     */
    fun inject(target: SettingIndexViewModel)
    fun inject(target: VerifyViewModel)
    fun inject(target: CheckPhoneViewModel)
    /**
     * UserEditViewModel gets both accountApi and commonApi through this overload.
     */
    fun inject(target: UserEditViewModel)
    fun inject(target: SetNewPhoneViewModel)
    fun inject(target: AccountSettingViewModel)
    fun inject(target: ShieldViewModel)
}
