/*
 * Builds a dependency container that fills the fields of objects it does not construct itself,
 * such as view models, activities and helpers, with network API objects. A caller gets a component
 * through create() or builder(), optionally passing its own NetworkModule. The constructor then
 * wires one lazily created, cached provider per API, and all of them are fed by one Retrofit
 * provider. Every public inject or dispatch method forwards to a private method that fetches the
 * needed APIs and hands them to an injector class for that target type. FindApi and CircleApi are
 * the exception: they are built anew on every injection instead of being cached.
 */
package cool.dingstock.appbase.dagger;

import config.ConfigManager;
import config.ConfigManagerMembersInjector;

import api.AccountApiFactory;
import api.BoxApiFactory;
import api.CalendarApiFactory;
import api.CommonApiFactory;
import api.HomeApiFactory;
import api.ImApiFactory;
import api.MineApiFactory;
import api.MonitorApiFactory;
import api.NetworkModule;
import api.RetrofitFactory;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import cool.dingstock.appbase.AppBaseInitializer;
import cool.dingstock.appbase.BaseActivityInjector;
import cool.dingstock.appbase.helper.AccountAwareHelper;
import cool.dingstock.appbase.helper.BaseAbTestHelper;
import cool.dingstock.appbase.helper.BaseAbTestHelper_MembersInjector;
import cool.dingstock.appbase.helper.BaseIMHelper;
import cool.dingstock.appbase.helper.BaseIMHelper_MembersInjector;
import cool.dingstock.appbase.helper.SettingHelper;
import cool.dingstock.appbase.helper.SettingHelper_MembersInjector;
import cool.dingstock.appbase.net.api.circle.CircleHelper;
import cool.dingstock.appbase.net.api.circle.CircleHelper_MembersInjector;
import cool.dingstock.appbase.net.api.monitor.BaseMonitorHelper;
import cool.dingstock.appbase.helper.BaseAbTestApiInjector;
import cool.dingstock.appbase.helper.BaseIMHelperInjector;
import cool.dingstock.appbase.helper.CommonApiConsumer;
import cool.dingstock.appbase.helper.CommonApiHelper;
import cool.dingstock.appbase.helper.HomeSuggestHelper;
import cool.dingstock.appbase.helper.HomeSuggestNetApiInjector;
import cool.dingstock.appbase.helper.MonitorRemindCommonApiInjector;
import cool.dingstock.appbase.helper.MultiApiHolder;
import cool.dingstock.appbase.helper.PartyVerifyHelper;
import cool.dingstock.appbase.helper.PartyVerifyNetCommonApiInjector;
import cool.dingstock.appbase.helper.PopWindowManager;
import cool.dingstock.appbase.helper.PopWindowNetHomeApiInjector;
import cool.dingstock.appbase.helper.SettingHelperAccountApiInjector;
import cool.dingstock.appbase.helper.bp.BpLocalHelper;
import cool.dingstock.appbase.helper.bp.BpLocalHelperInjector;
import cool.dingstock.appbase.login.AccountLoginRepository;
import cool.dingstock.appbase.login.LoginTargetInjector;
import cool.dalrora.appbase.login.refactor.DcLoginController;
import cool.dingstock.appbase.login.refactor.DcLoginControllerInjector;
import cool.dingstock.appbase.net.api.account.AccountApi;
import cool.dingstock.appbase.net.api.account.AccountApiMembersInjector;
import cool.dingstock.appbase.net.api.account.AccountHelper;
import cool.dingstock.appbase.net.api.box.BoxApi;
import cool.dingstock.appbase.net.api.box.BoxHelper;
import cool.dingstock.appbase.net.api.box.BoxHelperMembersInjector;
import cool.dingstock.appbase.net.api.calendar.CalendarApi;
import cool.dingstock.appbase.net.api.calendar.CalendarHelper;
import cool.dingstock.appbase.net.api.calendar.CalendarHelperMembersInjector;
import cool.dingstock.appbase.net.api.common.CommonApi;
import cool.dingstock.appbase.net.api.find.FindApi;
import cool.dingstock.appbase.net.api.home.HomeApi;
import cool.dingstock.appbase.net.api.home.HomeHelper;
import cool.dingstock.appbase.net.api.im.ImApi;
import cool.dingstock.appbase.net.api.mine.MineApi;
import cool.dingstock.appbase.net.api.mine.MineHelper;
import cool.dingstock.appbase.net.api.mine.MineHelperMembersInjector;
import cool.dingstock.appbase.net.api.monitor.MonitorApi;
import cool.dingstock.appbase.net.api.monitor.MonitorBase;
import cool.dingstock.appbase.net.api.monitor.MonitorTargetInjector;
import cool.dingstock.appbase.router.interceptor.DcLeadParametersInterceptor;
import cool.dingstock.appbase.router.interceptor.LeadParametersInterceptorInjector;
import cool.dingstock.appbase.viewmodel.HomeIndexViewModel;
import cool.dingstock.appbase.viewmodel.HomeIndexViewModelInjector;
import cool.dingstock.appbase.webview.module.AccountModule;
import cool.dingstock.appbase.webview.module.AccountModule_MembersInjector;
import cool.dingstock.appbase.webview.module.PayModule;
import cool.dingstock.appbase.webview.module.PayModule_MembersInjector;
import cool.dingstock.appbase.widget.dialog.vipget.VipLayeredRemindDialogActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import vipremind.VipLayeredRemindDialogActivityInjector;

import pay.PayManager;
import pay.PayManagerMembersInjector;

import retrofit2.Retrofit;

import cool.dingstock.appbase.net.api.circle.CircleApi;
import http.HttpManager;
import http.HttpManagerMembersInjector;

@DaggerGenerated
public final class DaggerAppBaseComponent {
  /**
   * Returns a builder so a caller can supply its own NetworkModule before build(); nothing is
   * created until build() runs.
   */
  public static AppBaseComponentBuilder builder() {
    return new AppBaseComponentBuilder();
  }

  /**
   * Gives the same result as builder().build() with no setter called, so the component gets a
   * default NetworkModule.
   */
  public static AppBaseComponent create() {
    return new AppBaseComponentBuilder().build();
  }

  public static final class AppBaseComponentBuilder {
    /**
     * Stays null until setAppModule or build fills it. Once filled, later build() calls reuse it,
     * so two components built from one builder share one NetworkModule but each keeps its own
     * cached APIs.
     */
    private NetworkModule appModule;

    private AppBaseComponentBuilder() {
    }

    public AppBaseComponent build() {
      // Falls back to a fresh NetworkModule so that build() works without any setter call.
      if (appModule == null) {
        this.appModule = new NetworkModule();
      }
      return new AppBaseComponentImpl(appModule);
    }

    public AppBaseComponentBuilder setAppModule(NetworkModule appModule) {
      // Rejects null at once with an exception, instead of letting build() quietly swap in a
      // default module.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }

  /**
   * Holds the cached API providers. One instance is one scope, so every target injected through
   * the same component receives the same AccountApi, MineApi and so on.
   */
  private static final class AppBaseComponentImpl implements AppBaseComponent {
    /**
     * Kept after construction because createFindApi and createBaseApi read it on every call, long
     * after initialize has run.
     */
    private final NetworkModule appModule;

    private final AppBaseComponentImpl self = this;

    private Provider<Retrofit> retrofitProvider;

    private Provider<AccountApi> accountApiProvider;

    private Provider<MineApi> mineApiProvider;

    private Provider<HomeApi> homeApiProvider;

    private Provider<CommonApi> commonApiProvider;

    private Provider<CalendarApi> calendarApiProvider;

    private Provider<ImApi> imApiProvider;

    private Provider<BoxApi> boxApiProvider;

    private Provider<MonitorApi> monitorApiProvider;

    /**
     * Stores the module before initialize runs, so the cached providers and the uncached create
     * methods use the same NetworkModule.
     */
    private AppBaseComponentImpl(NetworkModule appModuleParam) {
      this.appModule = appModuleParam;
      initialize(appModuleParam);

    }

    /**
     * Builds a new FindApi on every call, using a Retrofit from provideRetrofit. Nothing caches
     * it, so each MultiApiHolder injection gets its own FindApi.
     */
    private FindApi createFindApi() {
      return new FindApi(RetrofitFactory.provideRetrofit(appModule));
    }

    /**
     * Follows the same uncached pattern for CircleApi. It is used by the HttpManager and
     * VipLayeredRemindDialogActivity injections, so those never share one CircleApi instance.
     */
    private CircleApi createBaseApi() {
      return new CircleApi(RetrofitFactory.provideRetrofit(appModule));
    }

    private void initialize(final NetworkModule appModuleParam) {
      // The Retrofit provider itself is not cached; each API provider is.
      this.retrofitProvider = RetrofitFactory.create(appModuleParam);
      // retrofitProvider must already be assigned here, because each API factory receives the
      // reference passed in at this point. DoubleCheck makes the first get() create the API and
      // every later get() return that same object, across threads as well.
      this.accountApiProvider = DoubleCheck.provider(AccountApiFactory.create(appModuleParam, retrofitProvider));
      this.mineApiProvider = DoubleCheck.provider(MineApiFactory.create(appModuleParam, retrofitProvider));
      this.homeApiProvider = DoubleCheck.provider(HomeApiFactory.create(appModuleParam, retrofitProvider));
      this.commonApiProvider = DoubleCheck.provider(CommonApiFactory.create(appModuleParam, retrofitProvider));
      this.calendarApiProvider = DoubleCheck.provider(CalendarApiFactory.create(appModuleParam, retrofitProvider));
      this.imApiProvider = DoubleCheck.provider(ImApiFactory.create(appModuleParam, retrofitProvider));
      this.boxApiProvider = DoubleCheck.provider(BoxApiFactory.create(appModuleParam, retrofitProvider));
      this.monitorApiProvider = DoubleCheck.provider(MonitorApiFactory.create(appModuleParam, retrofitProvider));
  }

    /**
     * Each public override from AppBaseComponent only forwards to a private method. The private
     * methods return the instance so they could be chained, but these callers ignore the result.
     */
    @Override
    public void inject(HomeIndexViewModel target) {
      injectHomeIndexViewModel2(target);
    }

    @Override
    public void inject(BpLocalHelper bpLocalHelper) {
      injectBpLocalHelper2(bpLocalHelper);
    }

    @Override
    public void inject(DcLoginController target) {
      injectDcLoginController2(target);
    }

    @Override
    public void inject(HttpManager v7Target) {
      injectV7Target(v7Target);
    }

  @Override
  public void inject(HomeHelper target) {
  }

    @Override
    public void inject(AccountHelper accountHelperTarget) {
      injectAccountHelperTarget(accountHelperTarget);
    }

    @Override
    public void inject(AppBaseInitializer baseActivity) {
      injectBaseActivity(baseActivity);
    }

    @Override
    public void inject(CommonApiConsumer commonApiTargetHelper) {
      injectCommonApiTargetHelper(commonApiTargetHelper);
    }

    @Override
    public void inject(MonitorBase monitorTarget) {
      injectMonitorTarget(monitorTarget);
    }

    @Override
    public void inject(AccountLoginRepository loginTarget) {
      injectLoginTarget(loginTarget);
    }

    @Override
    public void inject(MineHelper mineTarget) {
      injectMineTarget(mineTarget);
    }

    @Override
    public void inject(ConfigManager viewTarget) {
      injectViewTarget(viewTarget);
    }

    @Override
    public void inject(CommonApiHelper commonApiHelper) {
      injectCommonApiHelper(commonApiHelper);
    }

    @Override
    public void inject(PopWindowManager.ApiProvider popWindowTarget) {
      injectPopWindowTarget(popWindowTarget);
    }

    @Override
    public void inject(CalendarHelper.ApiHolder calendarTarget) {
      injectCalendarTarget(calendarTarget);
    }

    @Override
    public void inject(
        DcLeadParametersInterceptor.LeadParametersTarget leadParametersTarget) {
      injectLeadParametersTarget(leadParametersTarget);
    }

    @Override
    public void inject(BoxHelper.BoxApiHolder boxTarget) {
      injectBoxTarget(boxTarget);
    }

    @Override
    public void inject(MultiApiHolder baseHomeHelperTarget) {
      injectBaseHomeHelper(baseHomeHelperTarget);
    }

    @Override
    public void inject(VipLayeredRemindDialogActivity target) {
      injectVipLayeredRemindDialogActivity2(target);
    }

    @Override
    public void inject(HomeSuggestHelper.Net homeSuggestTarget) {
      injectHomeSuggestTarget(homeSuggestTarget);
    }

    @Override
    public void inject(AccountModule accountModule) {
      injectAccountModule2(accountModule);
    }

    @Override
    public void inject(PartyVerifyHelper.Net partyVerifyTarget) {
      injectPartyVerifyTarget(partyVerifyTarget);
    }

    @Override
    public void inject(PayManager hdTarget) {
      injectHdTarget(hdTarget);
    }

    @Override
    public void inject(PayModule payModule) {
      injectPayModule2(payModule);
    }

    @Override
    public void inject(AccountAwareHelper accountAwareHelper) {
      injectAccountAwareHelper(accountAwareHelper);
    }

    @Override
    public void inject(CircleHelper circleHelper) {
      CircleHelper_MembersInjector.injectCircleApi(circleHelper, createBaseApi());
    }

    @Override
    public void inject(BaseMonitorHelper baseMonitorHelper) {
      baseMonitorHelper.monitorApi = monitorApiProvider.get();
    }

    @Override
    public void inject(SettingHelper settingHelper) {
      SettingHelper_MembersInjector.injectAccountApi(settingHelper, accountApiProvider.get());
    }

    @Override
    public void inject(BaseIMHelper baseIMHelper) {
      BaseIMHelper_MembersInjector.injectImApi(baseIMHelper, imApiProvider.get());
      BaseIMHelper_MembersInjector.injectMineApi(baseIMHelper, mineApiProvider.get());
      BaseIMHelper_MembersInjector.injectFindApi(baseIMHelper, createFindApi());
    }

    @Override
    public void inject(BaseAbTestHelper baseAbTestHelper) {
      BaseAbTestHelper_MembersInjector.injectApi(baseAbTestHelper, commonApiProvider.get());
    }

    /**
     * Reads the cached CommonApi, so BpLocalHelper shares one instance with ConfigManager,
     * PayManager and the other CommonApi targets.
     */
    @CanIgnoreReturnValue
    private BpLocalHelper injectBpLocalHelper2(BpLocalHelper instance) {
      BpLocalHelperInjector.injectCommonApi(instance, commonApiProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private DcLoginController injectDcLoginController2(DcLoginController instance) {
      DcLoginControllerInjector.injectAccountApi(instance, accountApiProvider.get());
      return instance;
    }

    /**
     * Unlike the cached APIs, createBaseApi runs here, so two HttpManager injections get two
     * distinct CircleApi objects.
     */
    @CanIgnoreReturnValue
    private HttpManager injectV7Target(HttpManager instance) {
      HttpManagerMembersInjector.injectCircleApi(instance, createBaseApi());
      return instance;
    }

    /**
     * Reads three providers in this order. The first get() on each one creates that API, so this
     * call can be where MineApi, HomeApi or AccountApi is first built.
     */
    @CanIgnoreReturnValue
    private HomeIndexViewModel injectHomeIndexViewModel2(HomeIndexViewModel instance) {
      HomeIndexViewModelInjector.injectMineApi(instance, mineApiProvider.get());
      HomeIndexViewModelInjector.injectHomeApi(instance, homeApiProvider.get());
      HomeIndexViewModelInjector.injectAccountApi(instance, accountApiProvider.get());
      return instance;
    }

    /**
     * AccountApi is the most widely shared API: this target, the login controller, both web-view
     * modules, the initializer and the dialog activity all receive the same instance from one
     * component.
     */
    @CanIgnoreReturnValue
    private AccountHelper injectAccountHelperTarget(AccountHelper instance) {
      AccountApiMembersInjector.injectAccountApi(instance, accountApiProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private AccountModule injectAccountModule2(AccountModule instance) {
      AccountModule_MembersInjector.injectAccountApi(instance, accountApiProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private AppBaseInitializer injectBaseActivity(AppBaseInitializer instance) {
      BaseActivityInjector.injectAccountApi(instance, accountApiProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private CommonApiConsumer injectCommonApiTargetHelper(CommonApiConsumer instance) {
      instance.api = commonApiProvider.get();
      return instance;
    }

    /**
     * MonitorApi is requested only here, so it is created on the first MonitorBase injection and
     * is never built if none occurs.
     */
    @CanIgnoreReturnValue
    private MonitorBase injectMonitorTarget(MonitorBase instance) {
      MonitorTargetInjector.injectMonitorApi(instance, monitorApiProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private AccountLoginRepository injectLoginTarget(AccountLoginRepository instance) {
      LoginTargetInjector.injectAccountApi(instance, accountApiProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private MineHelper injectMineTarget(MineHelper instance) {
      MineHelperMembersInjector.injectMineApi(instance, mineApiProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ConfigManager injectViewTarget(ConfigManager instance) {
      ConfigManagerMembersInjector.injectCommonApi(instance, commonApiProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private CommonApiHelper injectCommonApiHelper(CommonApiHelper instance) {
      MonitorRemindCommonApiInjector.injectCommonApi(instance, commonApiProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private PopWindowManager.ApiProvider injectPopWindowTarget(PopWindowManager.ApiProvider instance) {
      PopWindowNetHomeApiInjector.injectHomeApi(instance, homeApiProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private CalendarHelper.ApiHolder injectCalendarTarget(CalendarHelper.ApiHolder instance) {
      // CalendarApi is requested only here, so the first CalendarHelper.ApiHolder injection is
      // what creates it.
      CalendarHelperMembersInjector.injectApi(instance, calendarApiProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private DcLeadParametersInterceptor.LeadParametersTarget injectLeadParametersTarget(
        DcLeadParametersInterceptor.LeadParametersTarget instance) {
      LeadParametersInterceptorInjector.injectMineApi(instance, mineApiProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private BoxHelper.BoxApiHolder injectBoxTarget(BoxHelper.BoxApiHolder instance) {
      // BoxApi is likewise requested only here, so it is first built when a BoxHelper.BoxApiHolder
      // is injected.
      BoxHelperMembersInjector.injectApi(instance, boxApiProvider.get());
      return instance;
    }

    /**
     * Mixes both lifetimes: AccountApi comes from the cache, while CircleApi is built fresh for
     * this call.
     */
    @CanIgnoreReturnValue
    private VipLayeredRemindDialogActivity injectVipLayeredRemindDialogActivity2(
        VipLayeredRemindDialogActivity instance) {
      VipLayeredRemindDialogActivityInjector.injectAccountApi(instance, accountApiProvider.get());
      VipLayeredRemindDialogActivityInjector.injectCircleApi(instance, createBaseApi());
      return instance;
    }

    /**
     * Injects three APIs. ImApi is requested only here, MineApi is cached and shared with other
     * targets, and FindApi is built new on each call.
     */
    @CanIgnoreReturnValue
    private MultiApiHolder injectBaseHomeHelper(MultiApiHolder instance) {
      instance.imApi = imApiProvider.get();
      instance.mineApi = mineApiProvider.get();
      instance.findApi = createFindApi();
      return instance;
    }

    @CanIgnoreReturnValue
    private PartyVerifyHelper.Net injectPartyVerifyTarget(PartyVerifyHelper.Net instance) {
      PartyVerifyNetCommonApiInjector.injectCommonApi(instance, commonApiProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private HomeSuggestHelper.Net injectHomeSuggestTarget(HomeSuggestHelper.Net instance) {
      HomeSuggestNetApiInjector.injectApi(instance, homeApiProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private PayManager injectHdTarget(PayManager instance) {
      PayManagerMembersInjector.injectCommonApi(instance, commonApiProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private PayModule injectPayModule2(PayModule instance) {
      PayModule_MembersInjector.injectAccountApi(instance, accountApiProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private AccountAwareHelper injectAccountAwareHelper(AccountAwareHelper instance) {
      instance.accountApi = accountApiProvider.get();
      return instance;
    }
  }
}
