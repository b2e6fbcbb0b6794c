/*
 * Declares a singleton-scoped Dagger component, built from NetworkModule, that fills injected
 * members of the account screens, view models, the login repository and the share helper. Callers
 * get the single instance from AccountApiHelper and pass themselves to the matching inject method.
 * Because only one component instance is held, its singleton bindings are shared by every target.
 */
package cool.mobile.account.dagger

import api.NetworkModule
import cool.dingstock.appbase.login.AccountLoginRepository
import cool.mobile.account.share.ShareHelper
import cool.mobile.account.ui.address.ConFirmAddressActivity
import cool.mobile.account.ui.address.MyAddAddressViewModel
import cool.mobile.account.ui.address.MyAddressActivity
import cool.mobile.account.ui.country.CountryPickerActivity
import cool.mobile.account.ui.login.fragment.index.LoginIndexVM
import cool.mobile.account.ui.login.fragment.mobile.AccountLoginViewModel
import cool.mobile.account.ui.login.index.LoginAcVm
import dagger.Component
import javax.inject.Singleton

/**
 * cool.mobile.account 的依赖服务器交互Component
 * 尽量不要在这里添加非网络依赖。
 */
@Singleton
@Component(modules = [NetworkModule::class])
interface ApiAccountComponent {

    /**
     * Each inject method only fills the target's injected members, so it must run before those
     * members are read.
     */
    fun injectLogin(target: AccountLoginRepository)

    fun injectCountryPicker(target: CountryPickerActivity)

    fun injectConfirmAddress(target: ConFirmAddressActivity)

    fun injectLoginIndex(target: LoginIndexVM)

    fun injectMyAddAddress(target: MyAddAddressViewModel)

    fun injectAccountLogin(target: AccountLoginViewModel)

    fun injectLoginAc(target: LoginAcVm)

    fun injectMyAddress(target: MyAddressActivity)

    fun injectShareHelper(target: ShareHelper)
}
