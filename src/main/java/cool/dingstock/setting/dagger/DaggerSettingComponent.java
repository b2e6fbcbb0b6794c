/*
 * Builds the settings module's dependency graph and fills fields on its view models. create() runs
 * the builder, which supplies a default ApiModule, and the component constructor wires the
 * providers once in initialize(). Each inject overload then forwards to a private helper that
 * pulls values from those providers and passes them to the matching *_MembersInjector static
 * setter. AccountApi and CommonApi are cached per component instance, while SettingRepository is
 * built anew for every injection.
 */
package cool.dingstock.setting.dagger;

import cool.dingstock.appbase.net.api.account.AccountApi;
import cool.dingstock.appbase.net.api.common.CommonApi;
import cool.dingstock.appbase.net.retrofit.dagger.ApiModule;
import cool.dingstock.appbase.net.retrofit.dagger.ApiModule_ProviderAccountApiFactory;
import cool.dingstock.appbase.net.retrofit.dagger.ApiModule_ProviderCommonApiFactory;
import cool.dingstock.appbase.net.retrofit.dagger.ApiModule_ProviderRetrofitFactory;
import cool.dingstock.setting.api.SettingRepository;
import cool.dingstock.setting.ui.edit.UserEditViewModel;
import cool.dingstock.setting.ui.edit.UserEditViewModel_MembersInjector;
import cool.dingstock.setting.ui.setting.account.AccountSettingViewModel;
import cool.dingstock.setting.ui.setting.account.AccountSettingViewModel_MembersInjector;
import cool.dingstock.setting.ui.setting.index.SettingIndexViewModel;
import cool.dingstock.setting.ui.setting.index.SettingIndexViewModel_MembersInjector;
import cool.dingstock.setting.ui.setting.updatePhone.CheckPhoneViewModel;
import cool.dingstock.setting.ui.setting.updatePhone.CheckPhoneViewModel_MembersInjector;
import cool.dingstock.setting.ui.setting.updatePhone.SetNewPhoneViewModel;
import cool.dingstock.setting.ui.setting.updatePhone.SetNewPhoneViewModel_MembersInjector;
import cool.dingstock.setting.ui.shield.ShieldViewModel;
import cool.dingstock.setting.ui.shield.ShieldViewModel_MembersInjector;
import cool.dingstock.setting.ui.verify.VerifyViewModel;
import cool.dingstock.setting.ui.verify.VerifyViewModel_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class DaggerSettingComponent {
  /**
   * This is the only way in, since Builder's constructor is private and Builder has no module
   * setter; each call returns a separate component with its own cached API objects.
   */
  public static SettingComponent create() {
    return new Builder().build();
  }

  private static final class SettingComponentImpl implements SettingComponent {
    private final SettingComponentImpl self = this;

    /**
     * Kept so getSettingRepository can call the module's Retrofit provision method directly,
     * bypassing providerRetrofitProvider.
     */
    private final ApiModule apiModule;

    /**
     * Not wrapped in DoubleCheck, so this component does not memoize its Retrofit; it only feeds
     * the two API factories below.
     */
    private Provider<Retrofit> providerRetrofitProvider;

    /**
     * DoubleCheck makes the first get() create the AccountApi and every later get() on this
     * component return that same object, which five of the view models share.
     */
    private Provider<AccountApi> providerAccountApiProvider;

    /**
     * Also memoized by DoubleCheck, so VerifyViewModel and UserEditViewModel injected from one
     * component receive the same CommonApi.
     */
    private Provider<CommonApi> providerCommonApiProvider;

    private SettingComponentImpl(ApiModule apiModule) {
      this.apiModule = apiModule;
      // initialize must finish before any inject call, because the inject helpers call get() on
      // provider fields that stay null until it assigns them.
      initialize(apiModule);
    }

    /**
     * Creates a new SettingRepository on every call, with Retrofit taken straight from the module,
     * so two ShieldViewModel injections end up with two distinct repositories.
     */
    private SettingRepository getSettingRepository() {
      return new SettingRepository(ApiModule_ProviderRetrofitFactory.provideRetrofit(apiModule));
    }

    private void initialize(final ApiModule module) {
      // Assigned first because both factories below take it as their Retrofit input; if it came
      // later they would receive null.
      this.providerRetrofitProvider = ApiModule_ProviderRetrofitFactory.create(module);

      this.providerAccountApiProvider = DoubleCheck.provider(ApiModule_ProviderAccountApiFactory.create(module, providerRetrofitProvider));

      this.providerCommonApiProvider = DoubleCheck.provider(ApiModule_ProviderCommonApiFactory.create(module, providerRetrofitProvider));
    }

    /**
     * Each inject overload sets fields on an instance the caller already built; it constructs
     * nothing, so the caller must run inject before the view model touches those fields.
     */
    @Override
    public void inject(SettingIndexViewModel target) {
      injectSettingIndexViewModel(target);
    }

    @Override
    public void inject(VerifyViewModel target) {
      injectVerifyViewModel(target);
    }

    @Override
    public void inject(CheckPhoneViewModel target) {
      injectCheckPhoneViewModel(target);
    }

    @Override
    public void inject(UserEditViewModel target) {
      injectUserEditViewModel(target);
    }

    @Override
    public void inject(SetNewPhoneViewModel target) {
      injectSetNewPhoneViewModel(target);
    }

    @Override
    public void inject(AccountSettingViewModel target) {
      injectAccountSettingViewModel(target);
    }

    @Override
    public void inject(ShieldViewModel target) {
      injectShieldViewModel(target);
    }

    /**
     * get() runs at injection time, so the shared AccountApi is created lazily by whichever
     * injection needs it first.
     */
    private SettingIndexViewModel injectSettingIndexViewModel(SettingIndexViewModel instance) {
      SettingIndexViewModel_MembersInjector.injectAccountApi(instance, providerAccountApiProvider.get());
      return instance;
    }

    private VerifyViewModel injectVerifyViewModel(VerifyViewModel instance) {
      VerifyViewModel_MembersInjector.injectCommonApi(instance, providerCommonApiProvider.get());
      return instance;
    }

    private CheckPhoneViewModel injectCheckPhoneViewModel(CheckPhoneViewModel instance) {
      CheckPhoneViewModel_MembersInjector.injectAccountApi(instance, providerAccountApiProvider.get());
      return instance;
    }

    /**
     * Both values come from the per-component caches; their order does not matter because the two
     * setters write different fields.
     */
    private UserEditViewModel injectUserEditViewModel(UserEditViewModel instance) {
      UserEditViewModel_MembersInjector.injectAccountApi(instance, providerAccountApiProvider.get());
      UserEditViewModel_MembersInjector.injectCommonApi(instance, providerCommonApiProvider.get());
      return instance;
    }

    private SetNewPhoneViewModel injectSetNewPhoneViewModel(SetNewPhoneViewModel instance) {
      SetNewPhoneViewModel_MembersInjector.injectAccountApi(instance, providerAccountApiProvider.get());
      return instance;
    }

    private AccountSettingViewModel injectAccountSettingViewModel(AccountSettingViewModel instance) {
      AccountSettingViewModel_MembersInjector.injectAccountApi(instance, providerAccountApiProvider.get());
      return instance;
    }

    private ShieldViewModel injectShieldViewModel(ShieldViewModel instance) {
      // Unlike the other helpers, this one gets a repository built on the spot rather than a
      // cached value.
      ShieldViewModel_MembersInjector.injectSettingRepository(instance, getSettingRepository());
      return instance;
    }
  }

  public static final class Builder {
    private ApiModule apiModule;

    private Builder() {
    }

    public SettingComponent build() {
      // Nothing else assigns apiModule, so this branch is taken and the component is built with a
      // fresh ApiModule.
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      return new SettingComponentImpl(apiModule);
    }
  }
}
