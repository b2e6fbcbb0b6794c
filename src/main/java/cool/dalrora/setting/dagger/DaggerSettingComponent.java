/*
 * Builds the settings feature's dependency graph and writes API objects into its view models.
 * Builder supplies a NetworkModule, or a default one when none is set, and the component's
 * constructor calls initialize to wire the providers. Each inject overload hands off to a typed
 * helper that sets fields through the matching members injector. AccountApi and CommonApi come
 * from DoubleCheck-wrapped providers, so every view model injected by one component shares the
 * same instance. The ShieldViewModel repository is built anew on each injection.
 */
package cool.dalrora.setting.dagger;

import api.AccountApiFactory;
import api.CommonApiFactory;
import api.NetworkModule;
import api.RetrofitFactory;

import settingshield.ShieldViewModelMembersInjector;

import cool.dingstock.appbase.net.api.account.AccountApi;
import cool.dingstock.appbase.net.api.common.CommonApi;
import cool.dingstock.setting.ui.edit.SettingUserEditActivity;
import cool.dalrora.setting.ui.edit.UserEditViewModel;
import cool.dalrora.setting.ui.edit.UserEditViewModelMembersInjector;
import cool.dalrora.setting.ui.setting.account.AccountSettingViewModel;
import cool.dalrora.setting.ui.setting.account.AccountSettingViewModelMembersInjector;
import cool.dalrora.setting.ui.setting.index.SettingIndexViewModel;
import cool.dalrora.setting.ui.setting.index.SettingIndexViewModelMembersInjector;
import cool.dalrora.setting.ui.setting.updatePhone.CheckPhoneViewModel;
import cool.dalrora.setting.ui.setting.updatePhone.CheckPhoneViewModelMembersInjector;
import cool.dalrora.setting.ui.setting.updatePhone.SetNewPhoneViewModel;
import cool.dalrora.setting.ui.setting.updatePhone.SetNewPhoneViewModelMembersInjector;
import cool.dingstock.setting.ui.shield.ShieldViewModel;
import cool.dingstock.setting.ui.verify.VerifyViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import settingverify.VerifyViewModelMembersInjector;

import retrofit2.Retrofit;

import settingdata.SettingRepository;

@DaggerGenerated
public final class DaggerSettingComponent {
  /**
   * Passing null selects the marker overload, which only chains to the no-argument constructor;
   * the marker value is never read.
   */
  public static Builder builder() {
    return new Builder(null);
  }

  public static SettingComponent create() {
    return new Builder(null).build();
  }

  public static final class Builder {
    /**
     * Stays null until setAppModule is called; if it is still null, build fills in a fresh
     * NetworkModule.
     */
    public NetworkModule appModule;

    public Builder() {
    }

    public Builder(SettingModule marker) {
      this();
    }

    /**
     * Rejects null through Preconditions.checkNotNull, which throws NullPointerException, instead
     * of letting build quietly substitute a default.
     */
    public Builder setAppModule(NetworkModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * The default is written back into the builder. Calling build twice on one builder therefore
     * gives two components that share the same NetworkModule, but each has its own providers and
     * cached APIs.
     */
    public SettingComponent build() {
      if (appModule == null) {
        this.appModule = new NetworkModule();
      }
      return new SettingComponentImpl(appModule, null);
    }
  }

  public static final class SettingComponentImpl implements SettingComponent {
    public final NetworkModule appModule;

    public Provider<AccountApi> accountApiProvider;

    public Provider<Retrofit> retrofitProvider;

    public Provider<CommonApi> commonApiProvider;

    public final SettingComponentImpl self = this;

    public SettingComponentImpl(NetworkModule appModuleParam) {

      this.appModule = appModuleParam;
      initialize(appModuleParam);
    }

    public SettingComponentImpl(NetworkModule appModuleParam, SettingFactoryMarker marker) {
      this(appModuleParam);
    }

    /**
     * Each call asks RetrofitFactory.provideRetrofit directly, not retrofitProvider, and returns a
     * new SettingRepository. Two ShieldViewModel injections therefore get two distinct
     * repositories.
     */
    public final SettingRepository shieldService() {
      return new SettingRepository(RetrofitFactory.provideRetrofit(appModule));
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final NetworkModule appModuleParam) {
      this.retrofitProvider = RetrofitFactory.create(appModuleParam);
      this.accountApiProvider = DoubleCheck.provider(AccountApiFactory.create(appModuleParam, retrofitProvider));
      this.commonApiProvider = DoubleCheck.provider(CommonApiFactory.create(appModuleParam, retrofitProvider));
    }

    public final ShieldViewModel injectShieldViewModel(ShieldViewModel instance) {
      ShieldViewModelMembersInjector.injectShieldService(instance, shieldService());
      return instance;
    }

    public final VerifyViewModel injectVerifyViewModel(VerifyViewModel instance) {
      VerifyViewModelMembersInjector.injectCommonApi(instance, commonApiProvider.get());
      return instance;
    }

    @Override
    public void inject(SettingIndexViewModel settingIndexViewModel) {
      injectSettingIndexViewModel(settingIndexViewModel);
    }

    @Override
    public void inject(VerifyViewModel verifyViewModel) {
      injectVerifyViewModel(verifyViewModel);
    }

    @Override
    public void inject(SettingUserEditActivity settingUserEditActivity) {
    }

    @Override
    public void inject(ShieldViewModel shieldViewModel) {
      injectShieldViewModel(shieldViewModel);
    }

    @Override
    public void inject(CheckPhoneViewModel checkPhoneViewModel) {
      injectCheckPhoneViewModel(checkPhoneViewModel);
    }

    @Override
    public void inject(SetNewPhoneViewModel setNewPhoneViewModel) {
      injectSetNewPhoneViewModel(setNewPhoneViewModel);
    }

    @Override
    public void inject(AccountSettingViewModel accountSettingViewModel) {
      injectAccountSettingViewModel(accountSettingViewModel);
    }

    @Override
    public void inject(UserEditViewModel userEditViewModel) {
      injectUserEditViewModel(userEditViewModel);
    }

    public final AccountSettingViewModel injectAccountSettingViewModel(
        AccountSettingViewModel instance) {
      AccountSettingViewModelMembersInjector.injectAccountApi(instance, accountApiProvider.get());
      return instance;
    }

    public final CheckPhoneViewModel injectCheckPhoneViewModel(CheckPhoneViewModel instance) {
      CheckPhoneViewModelMembersInjector.injectAccountApi(instance, accountApiProvider.get());
      return instance;
    }

    public final SetNewPhoneViewModel injectSetNewPhoneViewModel(SetNewPhoneViewModel instance) {
      SetNewPhoneViewModelMembersInjector.injectAccountApi(instance, accountApiProvider.get());
      return instance;
    }

    public final SettingIndexViewModel injectSettingIndexViewModel(SettingIndexViewModel instance) {
      SettingIndexViewModelMembersInjector.injectAccountApi(instance, accountApiProvider.get());
      return instance;
    }

    /**
     * Example: injecting UserEditViewModel after CheckPhoneViewModel gives both the same
     * AccountApi object, because accountApiProvider is the cached provider. The CommonApi set here
     * is also the one VerifyViewModel receives.
     */
    public final UserEditViewModel injectUserEditViewModel(UserEditViewModel instance) {
      UserEditViewModelMembersInjector.injectAccountApi(instance, accountApiProvider.get());
      UserEditViewModelMembersInjector.injectCommonApi(instance, commonApiProvider.get());
      return instance;
    }
  }
}
