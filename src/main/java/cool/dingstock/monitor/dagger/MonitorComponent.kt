/*
 * Declares a Dagger singleton component built from NetworkModule whose methods fill the injectable
 * members of monitor view models, a list item binder, a view holder and a drawer view. Each inject
 * method takes an object that already exists and assigns its @Inject fields or setters from the
 * module's bindings; it never constructs the target. Callers reach the component through
 * MonitorApiHelper.apiMonitor, which builds it once, so everything injected through it shares the
 * same @Singleton-scoped dependencies.
 */
package cool.dingstock.monitor.dagger

import api.NetworkModule
import cool.dingstock.monitor.dialog.PushManagerDialogVM
import cool.dingstock.monitor.mine.monitor.MonitorMineVM
import cool.dingstock.monitor.setting.SettingViewModel
import cool.dingstock.monitor.ui.category.CategorySubscriptionVM
import cool.dingstock.monitor.ui.detail.MonitorCategoryDetailVM
import cool.dingstock.monitor.ui.detail.MonitorDetailViewModel
import cool.dingstock.monitor.ui.log.MonitorLogViewModel
import cool.dingstock.monitor.ui.manager.MonitorManagerViewModel
import cool.dalrora.monitor.ui.monitorCity.MonitorCityViewModel
import cool.dingstock.monitor.ui.price.MonitorPriceInfoViewModel
import cool.dingstock.monitor.ui.recommend.MonitorRecommendViewModel
import cool.dingstock.monitor.ui.regoin.comment.HomeRaffleCommentVM
import cool.dingstock.monitor.ui.regoin.list.RaffleFragmentListViewModel
import cool.dingstock.monitor.ui.regoin.tab.RegionRaffleCommonViewModel
import cool.dingstock.monitor.ui.remindSetting.RemindSettingViewModel
import cool.dingstock.monitor.ui.rule.SelectChannelViewModule
import cool.dingstock.monitor.ui.rule.SettingRuleViewModel
import cool.dingstock.monitor.ui.shield.ShieldViewModel
import cool.dingstock.monitor.ui.stock.MonitorStockInfoViewModel
import cool.dingstock.monitor.ui.topic.MonitorTopicViewModel
import cool.dingstock.monitor.ui.viewmodel.BaseMonitorViewHolder
import cool.dingstock.monitor.widget.drawer.MonitorDrawerView
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [NetworkModule::class])
internal interface MonitorComponent {

    /**
     * Members-injection methods return Unit; Dagger's generated code writes the target's
     * injectable members in place, and the caller keeps using the same object afterward.
     */
    fun injectMonitorRecommendViewModel(monitorRecommendViewModel: MonitorRecommendViewModel)

    fun injectHomeRaffleCommentVM(monitorHomeRaffleCommentVM: HomeRaffleCommentVM)

    fun injectRegionRaffleCommonViewModel(regionViewModel: RegionRaffleCommonViewModel)

    fun injectRaffleFragmentListViewModel(raffleFragmentListViewModel: RaffleFragmentListViewModel)

    fun injectMonitorTopicViewModel(monitorTopicViewModel: MonitorTopicViewModel)

    fun injectMonitorDetailViewModel(monitorDetailViewModel: MonitorDetailViewModel)

    fun injectRemindSettingViewModel(remindSettingViewModel: RemindSettingViewModel)

    fun injectMonitorStockInfoViewModel(monitorStockInfoViewModel: MonitorStockInfoViewModel)

    fun injectCategorySubscriptionVM(categorySubscriptionVM: CategorySubscriptionVM)

    fun injectMonitorCategoryDetailVM(monitorCategoryDetailVM: MonitorCategoryDetailVM)

    fun injectMonitorLogViewModel(monitorLogViewModel: MonitorLogViewModel)

    fun injectMonitorDrawerView(monitorDrawerView: MonitorDrawerView)

    fun injectMonitorPriceInfoViewModel(monitorPriceInfoViewModel: MonitorPriceInfoViewModel)

    fun injectSettingRuleViewModel(settingRuleViewModel: SettingRuleViewModel)

    fun injectMonitorCityViewModel(monitorCityViewModel: MonitorCityViewModel)

    /**
     * Dagger injects by the declared parameter type, so a subclass passed here only gets the
     * members declared on BaseMonitorViewHolder and its supertypes filled in.
     */
    fun injectBaseMonitorViewHolder(baseMonitorViewHolder: BaseMonitorViewHolder)

    fun injectShieldViewModel(shieldViewModel: ShieldViewModel)

    fun injectMonitorManagerViewModel(monitorManagerViewModel: MonitorManagerViewModel)

    /**
     * Dagger matches on the parameter type PushManagerDialogVM; the parameter name has no effect
     * on what gets injected.
     */
    fun injectPushManagerDialogVM(monitorManagerViewModel: PushManagerDialogVM)

    fun injectMonitorMineVM(mine: MonitorMineVM)

    fun injectSelectChannelViewModule(selectChannelViewModle: SelectChannelViewModule)

    fun injectSettingViewModel(settingViewModel: SettingViewModel)

}
