/*
 * Builds the monitor module's injector, a component that fills API fields on view models, view
 * holders and views that have already been created. create() goes through Builder, which supplies
 * an ApiModule. The component then wires one Retrofit provider into cached providers for
 * MonitorApi, CalendarApi, CommonApi and HomeApi. Each public inject method hands its argument to
 * a populate method, which writes the fields through that type's members-injector static methods.
 * Within one component, every injected object receives the same cached API instances, while a new
 * CircleApi is built for each HomeRaffleCommentVM.
 */
package cool.dingstock.monitor.dagger;

import cool.dingstock.appbase.net.api.calendar.CalendarApi;
import cool.dingstock.appbase.net.api.circle.CircleApi;
import cool.dingstock.appbase.net.api.common.CommonApi;
import cool.dingstock.appbase.net.api.home.HomeApi;
import cool.dingstock.appbase.net.api.monitor.MonitorApi;
import cool.dingstock.appbase.net.retrofit.dagger.ApiModule;
import cool.dingstock.appbase.net.retrofit.dagger.ApiModule_ProviderCalendarApiFactory;
import cool.dingstock.appbase.net.retrofit.dagger.ApiModule_ProviderCommonApiFactory;
import cool.dingstock.appbase.net.retrofit.dagger.ApiModule_ProviderHomeApiFactory;
import cool.dingstock.appbase.net.retrofit.dagger.ApiModule_ProviderMonitorApiFactory;
import cool.dingstock.appbase.net.retrofit.dagger.ApiModule_ProviderRetrofitFactory;
import cool.dingstock.monitor.dialog.PushManagerDialogVM;
import cool.dalrora.monitor.dialog.PushManagerDialogVM_MembersInjector;
import cool.dingstock.monitor.mine.monitor.MonitorMineVM;
import cool.dalrora.monitor.mine.monitor.MonitorMineVM_MembersInjector;
import cool.dingstock.monitor.setting.SettingViewModel;
import cool.dalrora.monitor.setting.SettingViewModel_MembersInjector;
import cool.dingstock.monitor.ui.category.CategorySubscriptionVM;
import cool.dalrora.monitor.ui.category.CategorySubscriptionVM_MembersInjector;
import cool.dingstock.monitor.ui.detail.MonitorCategoryDetailVM;
import cool.dalrora.monitor.ui.detail.MonitorCategoryDetailVM_MembersInjector;
import cool.dingstock.monitor.ui.detail.MonitorDetailViewModel;
import cool.dalrora.monitor.ui.detail.MonitorDetailViewModel_MembersInjector;
import cool.dingstock.monitor.ui.log.MonitorLogViewModel;
import cool.dalrora.monitor.ui.log.MonitorLogViewModel_MembersInjector;
import cool.dingstock.monitor.ui.manager.MonitorManagerViewModel;
import cool.dalrora.monitor.ui.manager.MonitorManagerViewModel_MembersInjector;
import cool.dalrora.monitor.ui.monitorCity.MonitorCityViewModel;
import cool.dalrora.monitor.ui.monitorCity.MonitorCityViewModel_MembersInjector;
import cool.dingstock.monitor.ui.price.MonitorPriceInfoViewModel;
import cool.dalrora.monitor.ui.price.MonitorPriceInfoViewModel_MembersInjector;
import cool.dingstock.monitor.ui.recommend.MonitorRecommendViewModel;
import cool.dalrora.monitor.ui.recommend.MonitorRecommendViewModel_MembersInjector;
import cool.dingstock.monitor.ui.regoin.comment.HomeRaffleCommentVM;
import cool.dingstock.monitor.ui.regoin.list.RaffleFragmentListViewModel;
import cool.dalrora.monitor.ui.regoin.list.RaffleFragmentListViewModel_MembersInjector;
import cool.dingstock.monitor.ui.regoin.tab.RegionRaffleCommonViewModel;
import cool.dalrora.monitor.ui.regoin.tab.RegionRaffleCommonViewModel_MembersInjector;
import cool.dingstock.monitor.ui.remindSetting.RemindSettingViewModel;
import cool.dalrora.monitor.ui.remindSetting.RemindSettingViewModel_MembersInjector;
import cool.dingstock.monitor.ui.rule.SelectChannelViewModule;
import cool.dingstock.monitor.ui.rule.SelectChannelViewModule_MembersInjector;
import cool.dingstock.monitor.ui.rule.SettingRuleViewModel;
import cool.dingstock.monitor.ui.rule.SettingRuleViewModel_MembersInjector;
import cool.dingstock.monitor.ui.shield.ShieldViewModel;
import cool.dingstock.monitor.ui.shield.ShieldViewModel_MembersInjector;
import cool.dingstock.monitor.ui.stock.MonitorStockInfoViewModel;
import cool.dingstock.monitor.ui.stock.MonitorStockInfoViewModel_MembersInjector;
import cool.dingstock.monitor.ui.topic.MonitorTopicViewModel;
import cool.dingstock.monitor.ui.topic.MonitorTopicViewModel_MembersInjector;
import cool.dingstock.monitor.ui.viewmodel.BaseMonitorViewHolder;
import cool.dingstock.monitor.ui.viewmodel.BaseMonitorViewHolder_MembersInjector;
import cool.dingstock.monitor.widget.drawer.MonitorDrawerView;
import cool.dingstock.monitor.widget.drawer.MonitorDrawerView_MembersInjector;
import cool.dingstock.post.comment.CircleCommentBaseVM_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class DaggerMonitorComponent {
  /**
   * Each call builds a separate component with its own ApiModule and its own caches. Objects
   * injected by two different create() results therefore do not share API instances.
   */
  public static MonitorComponent create() {
    return new Builder().build();
  }

  /**
   * Holds the ApiModule that build() passes to the component. The constructor is private, so
   * outside code reaches the builder only through create().
   */
  public static final class Builder {
    private ApiModule apiModule;

    private Builder() {
    }

    /**
     * Falls back to a new ApiModule when the field is still null. In this builder that happens on
     * every build, because nothing else assigns the field.
     */
    public MonitorComponent build() {
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      return new MonitorComponentImpl(apiModule);
    }
  }

  /**
   * Implements MonitorComponent and keeps every provider in its own fields, so all caching is per
   * instance of this class.
   */
  private static final class MonitorComponentImpl implements MonitorComponent {
    private final MonitorComponentImpl self = this;

    /**
     * Kept so that createCircleApi can call the module's Retrofit method directly, outside the
     * provider graph.
     */
    private final ApiModule apiModule;

    private Provider<Retrofit> retrofit;

    /**
     * The four API providers are DoubleCheck wrappers created in initialize, and each returns the
     * same instance on every get() for the lifetime of this component.
     */
    private Provider<MonitorApi> monitorApi;

    private Provider<CalendarApi> calendarApi;

    private Provider<CommonApi> commonApi;

    private Provider<HomeApi> homeApi;

    /**
     * The module is stored before initialize runs, although initialize works from its parameter;
     * createCircleApi is what reads this field later.
     */
    private MonitorComponentImpl(ApiModule apiModuleParam) {
      this.apiModule = apiModuleParam;
      initialize(apiModuleParam);

    }

    /**
     * Returns a new CircleApi on every call, built around whatever provideRetrofit returns for the
     * stored module rather than from the retrofit provider field. HomeRaffleCommentVM's populate
     * method is its only caller.
     */
    private CircleApi createCircleApi() {
      return new CircleApi(ApiModule_ProviderRetrofitFactory.provideRetrofit(apiModule));
    }

    /**
     * Must run from the constructor before any inject method, because every populate method calls
     * get() on the fields assigned here and would hit null otherwise.
     */
    private void initialize(final ApiModule apiModuleParam) {
      // The Retrofit provider is shared unscoped; only the API providers are cached.
      this.retrofit = ApiModule_ProviderRetrofitFactory.create(apiModuleParam);
      // retrofit is assigned first because each API factory captures the provider it is given;
      // reordering these lines would hand the factories a null. DoubleCheck caches the first value
      // a wrapped factory produces. For example, the first get() on monitorApi builds a
      // MonitorApi, and the next twenty calls return that same object.
      this.monitorApi = DoubleCheck.provider(ApiModule_ProviderMonitorApiFactory.create(apiModuleParam, retrofit));
      this.calendarApi = DoubleCheck.provider(ApiModule_ProviderCalendarApiFactory.create(apiModuleParam, retrofit));
      this.commonApi = DoubleCheck.provider(ApiModule_ProviderCommonApiFactory.create(apiModuleParam, retrofit));
      this.homeApi = DoubleCheck.provider(ApiModule_ProviderHomeApiFactory.create(apiModuleParam, retrofit));
    }

    /**
     * Each populate method writes fields through static injector methods and returns the object it
     * was given; the public inject methods ignore that return value.
     */
    private BaseMonitorViewHolder populateBaseMonitorViewHolder(BaseMonitorViewHolder instance) {
      BaseMonitorViewHolder_MembersInjector.injectMonitorApi(instance, monitorApi.get());
      return instance;
    }

    private RemindSettingViewModel populateRemindSettingViewModel(
        RemindSettingViewModel instance) {
      // Two fields are written, common then monitor. Both values come from the component's cached
      // providers, so this view model shares them with every other object injected here.
      RemindSettingViewModel_MembersInjector.injectCommonApi(instance, commonApi.get());
      RemindSettingViewModel_MembersInjector.injectMonitorApi(instance, monitorApi.get());
      return instance;
    }

    private PushManagerDialogVM populatePushManagerDialogVM(PushManagerDialogVM instance) {
      PushManagerDialogVM_MembersInjector.injectMonitorApi(instance, monitorApi.get());
      return instance;
    }

    private MonitorRecommendViewModel populateMonitorRecommendViewModel(
        MonitorRecommendViewModel instance) {
      MonitorRecommendViewModel_MembersInjector.injectMonitorApi(instance, monitorApi.get());
      return instance;
    }

    private SettingRuleViewModel populateSettingRuleViewModel(SettingRuleViewModel instance) {
      SettingRuleViewModel_MembersInjector.injectMonitorApi(instance, monitorApi.get());
      return instance;
    }

    private RaffleFragmentListViewModel populateRaffleFragmentListViewModel(
        RaffleFragmentListViewModel instance) {
      // Three writes in the order monitor, common, calendar; if one get() fails, the fields after
      // it stay unset.
      RaffleFragmentListViewModel_MembersInjector.injectMonitorApi(instance, monitorApi.get());
      RaffleFragmentListViewModel_MembersInjector.injectCommonApi(instance, commonApi.get());
      RaffleFragmentListViewModel_MembersInjector.injectCalendarApi(instance, calendarApi.get());
      return instance;
    }

    private CategorySubscriptionVM populateCategorySubscriptionVM(CategorySubscriptionVM instance) {
      CategorySubscriptionVM_MembersInjector.injectMonitorApi(instance, monitorApi.get());
      return instance;
    }

    private MonitorLogViewModel populateMonitorLogViewModel(MonitorLogViewModel instance) {
      // This injector's method is injectApi rather than injectMonitorApi, but the value it
      // receives is the same cached MonitorApi.
      MonitorLogViewModel_MembersInjector.injectApi(instance, monitorApi.get());
      return instance;
    }

    private MonitorStockInfoViewModel populateMonitorStockInfoViewModel(
        MonitorStockInfoViewModel instance) {
      MonitorStockInfoViewModel_MembersInjector.injectMonitorApi(instance, monitorApi.get());
      return instance;
    }

    private MonitorManagerViewModel populateMonitorManagerViewModel(
        MonitorManagerViewModel instance) {
      MonitorManagerViewModel_MembersInjector.injectMonitorApi(instance, monitorApi.get());
      return instance;
    }

    private MonitorCityViewModel populateMonitorCityViewModel(MonitorCityViewModel instance) {
      MonitorCityViewModel_MembersInjector.injectMonitorApi(instance, monitorApi.get());
      return instance;
    }

    private MonitorCategoryDetailVM populateMonitorCategoryDetailVM(
        MonitorCategoryDetailVM instance) {
      MonitorCategoryDetailVM_MembersInjector.injectApi(instance, monitorApi.get());
      return instance;
    }

    private SelectChannelViewModule populateSelectChannelViewModule(
        SelectChannelViewModule instance) {
      // SelectChannelViewModule is injected the same way as the view models and receives the
      // cached MonitorApi.
      SelectChannelViewModule_MembersInjector.injectMonitorApi(instance, monitorApi.get());
      return instance;
    }

    private RegionRaffleCommonViewModel populateRegionRaffleCommonViewModel(
        RegionRaffleCommonViewModel instance) {
      // RegionRaffleCommonViewModel's field is written with injectApi; like most types here, it
      // receives only MonitorApi.
      RegionRaffleCommonViewModel_MembersInjector.injectApi(instance, monitorApi.get());
      return instance;
    }

    private MonitorTopicViewModel populateMonitorTopicViewModel(MonitorTopicViewModel instance) {
      MonitorTopicViewModel_MembersInjector.injectMonitorApi(instance, monitorApi.get());
      return instance;
    }

    private SettingViewModel populateSettingViewModel(SettingViewModel instance) {
      SettingViewModel_MembersInjector.injectMonitorApi(instance, monitorApi.get());
      return instance;
    }

    /**
     * Uses CircleCommentBaseVM's injector for all four fields, so the fields written are the ones
     * that injector's static methods set.
     */
    private HomeRaffleCommentVM populateHomeRaffleCommentVM(HomeRaffleCommentVM instance) {
      CircleCommentBaseVM_MembersInjector.injectCommonApi(instance, commonApi.get());
      // The qualified this calls createCircleApi on this component, so each HomeRaffleCommentVM
      // gets its own CircleApi, while the other three values are cached and shared.
      CircleCommentBaseVM_MembersInjector.injectCircleApi(instance, DaggerMonitorComponent.MonitorComponentImpl.this.createCircleApi());
      CircleCommentBaseVM_MembersInjector.injectCalendarApi(instance, calendarApi.get());
      CircleCommentBaseVM_MembersInjector.injectHomeApi(instance, homeApi.get());
      return instance;
    }

    private MonitorDrawerView populateMonitorDrawerView(MonitorDrawerView instance) {
      // A view, not a view model, but it gets the same MonitorApi instance as the view models
      // injected through this component.
      MonitorDrawerView_MembersInjector.injectApi(instance, monitorApi.get());
      return instance;
    }

    private MonitorPriceInfoViewModel populateMonitorPriceInfoViewModel(
        MonitorPriceInfoViewModel instance) {
      MonitorPriceInfoViewModel_MembersInjector.injectMonitorApi(instance, monitorApi.get());
      return instance;
    }

    private MonitorMineVM populateMonitorMineVM(MonitorMineVM instance) {
      // MonitorMineVM and MonitorDetailViewModel take the same pair, monitor then calendar, from
      // the shared caches.
      MonitorMineVM_MembersInjector.injectApi(instance, monitorApi.get());
      MonitorMineVM_MembersInjector.injectCalendarApi(instance, calendarApi.get());
      return instance;
    }

    private MonitorDetailViewModel populateMonitorDetailViewModel(MonitorDetailViewModel instance) {
      MonitorDetailViewModel_MembersInjector.injectApi(instance, monitorApi.get());
      MonitorDetailViewModel_MembersInjector.injectCalendarApi(instance, calendarApi.get());
      return instance;
    }

    private ShieldViewModel populateShieldViewModel(ShieldViewModel instance) {
      ShieldViewModel_MembersInjector.injectMonitorApi(instance, monitorApi.get());
      return instance;
    }

    /**
     * The public inject methods are the MonitorComponent entry points. Each passes an object that
     * has already been constructed to its populate method and creates nothing itself, so callers
     * must build the object first and inject it before using its API fields.
     */
    @Override
    public void injectBaseMonitorViewHolder(BaseMonitorViewHolder viewHolder) {
      populateBaseMonitorViewHolder(viewHolder);
    }

    @Override
    public void injectRemindSettingViewModel(RemindSettingViewModel viewModel) {
      populateRemindSettingViewModel(viewModel);
    }

    @Override
    public void injectPushManagerDialogVM(PushManagerDialogVM vm) {
      populatePushManagerDialogVM(vm);
    }

    @Override
    public void injectMonitorRecommendViewModel(MonitorRecommendViewModel viewModel) {
      populateMonitorRecommendViewModel(viewModel);
    }

    @Override
    public void injectSettingRuleViewModel(SettingRuleViewModel viewModel) {
      populateSettingRuleViewModel(viewModel);
    }

    @Override
    public void injectRaffleFragmentListViewModel(RaffleFragmentListViewModel viewModel) {
      // For example, injecting two RaffleFragmentListViewModel objects through one component gives
      // both the same MonitorApi, CommonApi and CalendarApi objects.
      populateRaffleFragmentListViewModel(viewModel);
    }

    @Override
    public void injectCategorySubscriptionVM(CategorySubscriptionVM vm) {
      populateCategorySubscriptionVM(vm);
    }

    @Override
    public void injectMonitorLogViewModel(MonitorLogViewModel viewModel) {
      populateMonitorLogViewModel(viewModel);
    }

    @Override
    public void injectMonitorStockInfoViewModel(MonitorStockInfoViewModel viewModel) {
      populateMonitorStockInfoViewModel(viewModel);
    }

    @Override
    public void injectMonitorManagerViewModel(MonitorManagerViewModel viewModel) {
      populateMonitorManagerViewModel(viewModel);
    }

    @Override
    public void injectMonitorCityViewModel(MonitorCityViewModel viewModel) {
      populateMonitorCityViewModel(viewModel);
    }

    @Override
    public void injectMonitorCategoryDetailVM(MonitorCategoryDetailVM vm) {
      // Delegates to populateMonitorCategoryDetailVM, which fills one field with the cached
      // MonitorApi through injectApi.
      populateMonitorCategoryDetailVM(vm);
    }

    @Override
    public void injectSelectChannelViewModule(SelectChannelViewModule viewModule) {
      populateSelectChannelViewModule(viewModule);
    }

    @Override
    public void injectRegionRaffleCommonViewModel(RegionRaffleCommonViewModel viewModel) {
      populateRegionRaffleCommonViewModel(viewModel);
    }

    @Override
    public void injectMonitorTopicViewModel(MonitorTopicViewModel viewModel) {
      populateMonitorTopicViewModel(viewModel);
    }

    @Override
    public void injectSettingViewModel(SettingViewModel viewModel) {
      populateSettingViewModel(viewModel);
    }

    @Override
    public void injectHomeRaffleCommentVM(HomeRaffleCommentVM vm) {
      // This is the only entry point whose result changes with each call: three of its four API
      // fields are shared, while CircleApi is new on every call.
      populateHomeRaffleCommentVM(vm);
    }

    @Override
    public void injectMonitorDrawerView(MonitorDrawerView drawerView) {
      populateMonitorDrawerView(drawerView);
    }

    @Override
    public void injectMonitorPriceInfoViewModel(MonitorPriceInfoViewModel viewModel) {
      populateMonitorPriceInfoViewModel(viewModel);
    }

    @Override
    public void injectMonitorMineVM(MonitorMineVM vm) {
      populateMonitorMineVM(vm);
    }

    @Override
    public void injectMonitorDetailViewModel(MonitorDetailViewModel viewModel) {
      populateMonitorDetailViewModel(viewModel);
    }

    @Override
    public void injectShieldViewModel(ShieldViewModel viewModel) {
      // Injecting the same object twice just rewrites its field with the same cached MonitorApi.
      populateShieldViewModel(viewModel);
    }
  }
}
