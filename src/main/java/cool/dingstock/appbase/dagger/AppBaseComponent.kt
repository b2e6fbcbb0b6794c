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
import cool.dingstock.appbase.helper.BaseAbTestHelper
import cool.dingstock.appbase.helper.BaseIMHelper
import cool.dingstock.appbase.helper.SettingHelper
import cool.dingstock.appbase.net.api.circle.CircleHelper
import cool.dingstock.appbase.net.api.monitor.BaseMonitorHelper
import cool.dingstock.appbase.helper.bp.BpLocalHelper
import cool.dingstock.appbase.login.AccountLoginRepository
import cool.dalrora.appbase.login.refactor.DcLoginController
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
    fun inject(loginRepository: AccountLoginRepository)
    fun inject(mineHelper: MineHelper)
    /**
     * Nested types such as Net, Holder and ApiHolder are injected through their own instances.
     * Injecting the outer class does not reach them.
     */
    fun inject(partyVerifyNet: PartyVerifyHelper.Net)
    fun inject(homeSuggestNet: HomeSuggestHelper.Net)
    fun inject(payManager: PayManager)
    fun inject(configManager: ConfigManager)
    fun inject(homeIndexViewModel: HomeIndexViewModel)
    fun inject(bpLocalHelper: BpLocalHelper)
    fun inject(dcLogin:DcLoginController)
    fun inject(httpManager: HttpManager)
    fun inject(accountHelper: AccountHelper)
    fun inject(appBaseInitializer: AppBaseInitializer)
    fun inject(dcInterceptor: DcLeadParametersInterceptor.LeadParametersTarget)
    fun inject(homeHelper: HomeHelper)
    fun inject(monitorBase: MonitorBase)
    fun inject(calendarApiHolder: CalendarHelper.ApiHolder)
    fun inject(popWindowApiProvider: PopWindowManager.ApiProvider)
    fun inject(multiApiHolder: MultiApiHolder)
    fun inject(accountModule: AccountModule)
    fun inject(commonApiHelper: CommonApiHelper)
    fun inject(boxApiHolder: BoxHelper.BoxApiHolder)
    /**
     * Android constructs activities, so the activity has to call this method on itself before it
     * uses any injected member.
     */
    fun inject(vipLayeredRemindDialogActivity: VipLayeredRemindDialogActivity)
    fun inject(accountAwareHelper: AccountAwareHelper)
    fun inject(commonApiConsumer: CommonApiConsumer)
    fun inject(payModule: PayModule)
    fun inject(circleHelper: CircleHelper)
    fun inject(baseMonitorHelper: BaseMonitorHelper)
    fun inject(settingHelper: SettingHelper)
    fun inject(baseIMHelper: BaseIMHelper)
    fun inject(baseAbTestHelper: BaseAbTestHelper)
}
