/*
 * Declares the Dagger component whose graph comes from NetworkModule. Each method performs members
 * injection, filling the @Inject fields and methods of an object that was created somewhere else
 * and is passed in after construction. The usual way to reach it is
 * AppBaseApiHelper.appBaseComponent. AppBaseApiHelper keeps a single instance of this component,
 * so any @Singleton-scoped binding is created once for this component and shared by every object
 * it injects.
 */
package cool.dingstock.appbase.dagger

import config.ConfigManager

import api.NetworkModule

import cool.dingstock.appbase.AppBaseInitializer
import cool.dingstock.appbase.helper.CommonApiConsumer
import cool.dingstock.appbase.helper.HomeSuggestHelper
import cool.dingstock.appbase.helper.PartyVerifyHelper
import cool.dingstock.appbase.helper.PopWindowManager
import cool.dingstock.appbase.helper.MultiApiHolder
import cool.dingstock.appbase.helper.CommonApiHelper
import cool.dingstock.appbase.helper.AccountAwareHelper
import cool.dingstock.appbase.helper.bp.BpLocalHelper
import cool.dingstock.appbase.login.AccountLoginRepository
import cool.dingstock.appbase.login.refactor.DcLoginController
import cool.dingstock.appbase.net.api.account.AccountHelper
import cool.dingstock.appbase.net.api.box.BoxHelper
import cool.dingstock.appbase.net.api.calendar.CalendarHelper
import cool.dingstock.appbase.net.api.home.HomeHelper
import cool.dingstock.appbase.net.api.mine.MineHelper
import cool.dingstock.appbase.net.api.monitor.MonitorBase
import cool.dingstock.appbase.router.interceptor.DcLeadParametersInterceptor
import cool.dingstock.appbase.viewmodel.HomeIndexViewModel
import cool.dingstock.appbase.webview.module.AccountModule
import cool.dingstock.appbase.webview.module.PayModule
import cool.dingstock.appbase.widget.dialog.vipget.VipLayeredRemindDialogActivity

import dagger.Component

import pay.PayManager

import javax.inject.Singleton

import http.HttpManager

@Component(modules = [NetworkModule::class])
@Singleton
interface AppBaseComponent {
    fun injectAccountLoginRepository(loginRepository: AccountLoginRepository)
    fun injectMineHelper(mineHelper: MineHelper)
    /**
     * Nested types such as Net, Holder and ApiHolder are injected through their own instances.
     * Injecting the outer class does not reach them.
     */
    fun injectPartyVerifyNet(partyVerifyNet: PartyVerifyHelper.Net)
    fun injectHomeSuggestNet(homeSuggestNet: HomeSuggestHelper.Net)
    fun injectPayManager(payManager: PayManager)
    fun injectConfigManager(configManager: ConfigManager)
    fun injectHomeIndexViewModel(homeIndexViewModel: HomeIndexViewModel)
    fun injectBpLocalHelper(bpLocalHelper: BpLocalHelper)
    fun injectDcLoginController(dcLogin:DcLoginController)
    fun injectHttpManager(httpManager: HttpManager)
    fun injectAccountHelper(accountHelper: AccountHelper)
    fun injectAppBaseInitializer(appBaseInitializer: AppBaseInitializer)
    fun injectDcLeadParametersInterceptor(dcInterceptor: DcLeadParametersInterceptor.Holder)
    fun injectHomeHelper(homeHelper: HomeHelper)
    fun injectMonitorBase(monitorBase: MonitorBase)
    fun injectCalendarApiHolder(calendarApiHolder: CalendarHelper.ApiHolder)
    fun injectPopWindowApiProvider(popWindowApiProvider: PopWindowManager.ApiProvider)
    fun injectMultiApiHolder(multiApiHolder: MultiApiHolder)
    fun injectAccountModule(accountModule: AccountModule)
    fun injectCommonApiHelper(commonApiHelper: CommonApiHelper)
    fun injectBoxApiHolder(boxApiHolder: BoxHelper.BoxApiHolder)
    /**
     * Android constructs activities, so the activity has to call this method on itself before it
     * uses any injected member.
     */
    fun injectVipLayeredRemindDialogActivity(vipLayeredRemindDialogActivity: VipLayeredRemindDialogActivity)
    fun injectAccountAwareHelper(accountAwareHelper: AccountAwareHelper)
    fun injectCommonApiConsumer(commonApiConsumer: CommonApiConsumer)
    fun injectPayModule(payModule: PayModule)
}
