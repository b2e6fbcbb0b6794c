/*
 * Builds a component that makes network API providers from one NetworkModule and hands them to
 * account objects through member injection. Callers get a component from builder() or create(),
 * and build() supplies a default module when none was set. The component constructor runs
 * initialize, which creates the Retrofit provider first because both API providers are built from
 * it. Each inject method goes to a bind helper that calls get() on the provider it needs and
 * passes the result to that type's injector, so API objects are fetched at injection time rather
 * than when the component is built.
 */
package cool.mobile.account.dagger;

import cool.dingstock.appbase.login.AccountLoginRepository;
import cool.dingstock.appbase.login.LoginTargetInjector;
import cool.dingstock.appbase.net.api.account.AccountApi;
import cool.dingstock.appbase.net.api.common.CommonApi;
import cool.mobile.account.share.ShareHelper;
import cool.mobile.account.share.ShareHelperInjector;
import cool.mobile.account.ui.address.ConFirmAddressActivity;
import cool.mobile.account.ui.address.ConFirmAddressActivityInjector;
import cool.mobile.account.ui.address.MyAddAddressViewModel;
import cool.mobile.account.ui.address.MyAddAddressViewModelInjector;
import cool.mobile.account.ui.address.MyAddressActivity;
import cool.mobile.account.ui.address.MyAddressActivityInjector;
import cool.mobile.account.ui.country.CountryPickerActivity;
import cool.mobile.account.ui.login.fragment.index.LoginIndexVM;
import cool.mobile.account.ui.login.fragment.index.LoginIndexVMInjector;
import cool.mobile.account.ui.login.fragment.mobile.AccountLoginViewModel;
import cool.mobile.account.ui.login.fragment.mobile.AccountLoginViewModelInjector;
import cool.mobile.account.ui.login.index.LoginAcVm;
import cool.mobile.account.ui.login.index.LoginAcVmInjector;

import api.AccountApiFactory;
import api.CommonApiFactory;
import api.NetworkModule;
import api.RetrofitFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class DaggerApiAccountComponent {
  /**
   * Returns a fresh builder on each call; the null goes to the marker constructor, which only
   * delegates to the no-argument one.
   */
  public static Builder builder() {
    return new Builder(null);
  }

  public static ApiAccountComponent create() {
    return new Builder(null).build();
  }

  public static final class Builder {
    /**
     * Stays null until setModule is called; build() reads it to decide whether a default module is
     * needed.
     */
    public NetworkModule module;

    public Builder() {
    }

    public Builder(AccountDaggerSupportC marker) {
      this();
    }

    public Builder setModule(NetworkModule module) {
      // The module goes through Preconditions.checkNotNull before it is stored; calling setModule again
      // replaces the earlier module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public ApiAccountComponent build() {
      // A default is filled in only when no module was set, so a module passed to setModule is
      // never overwritten. Every build() call returns a new component with its own providers.
      if (module == null) {
        module = new NetworkModule();
      }
      return new ApiAccountComponentImpl(module, null);
    }
  }

  public static final class ApiAccountComponentImpl implements ApiAccountComponent {
    public final ApiAccountComponentImpl self = this;

    /**
     * Both API providers below are created from this provider, so initialize must set it before
     * them.
     */
    public Provider<Retrofit> retrofit;

    public Provider<AccountApi> accountApi;

    public Provider<CommonApi> commonApi;

    public ApiAccountComponentImpl(NetworkModule moduleParam) {

      initialize(moduleParam);

    }

    public ApiAccountComponentImpl(NetworkModule moduleParam, AccountDaggerSupportA marker) {
      this(moduleParam);
    }

    /**
     * Order matters: RetrofitFactory.create runs first because AccountApiFactory and
     * CommonApiFactory both take the retrofit field, which would still be null if either ran
     * earlier. Only the two API providers go through DoubleCheck.c; the Retrofit provider is
     * stored exactly as the factory returns it.
     */
    public final void initialize(NetworkModule moduleParam) {
      this.retrofit = RetrofitFactory.create(moduleParam);
      this.accountApi = DoubleCheck.provider(AccountApiFactory.create(moduleParam, retrofit));
      this.commonApi = DoubleCheck.provider(CommonApiFactory.create(moduleParam, retrofit));

    }

    @Override
    public void injectLogin(AccountLoginRepository target) {
      // Delegates to the bind helper and drops its return value, because the interface method
      // returns void.
      bindLoginBase(target);

    }

    @Override
    public void injectCountryPicker(CountryPickerActivity target) {

    }

    @Override
    public void injectConfirmAddress(ConFirmAddressActivity target) {
      bindConFirmAddressActivity(target);

    }

    @Override
    public void injectLoginIndex(LoginIndexVM target) {
      bindLoginIndexVM(target);

    }

    @Override
    public void injectMyAddAddress(MyAddAddressViewModel target) {
      bindMyAddAddressViewModel(target);

    }

    @Override
    public void injectAccountLogin(AccountLoginViewModel target) {
      bindAccountLoginViewModel(target);

    }

    @Override
    public void injectLoginAc(LoginAcVm target) {
      bindLoginAcVm(target);

    }

    @Override
    public void injectMyAddress(MyAddressActivity target) {
      bindMyAddressActivity(target);

    }

    @Override
    public void injectShareHelper(ShareHelper target) {
      bindShareHelper(target);

    }

    public final AccountLoginRepository bindLoginBase(AccountLoginRepository instance) {
      LoginTargetInjector.injectAccountApi(instance, accountApi.get());
      return instance;
    }

    public final ConFirmAddressActivity bindConFirmAddressActivity(ConFirmAddressActivity instance) {
      ConFirmAddressActivityInjector.injectAccountApi(instance, accountApi.get());
      return instance;
    }

    public final LoginIndexVM bindLoginIndexVM(LoginIndexVM instance) {
      LoginIndexVMInjector.injectAccountApi(instance, accountApi.get());
      return instance;
    }

    /**
     * The only helper here that needs both providers: the account API is injected first, then the
     * common API, each fetched through get() at this point.
     */
    public final MyAddAddressViewModel bindMyAddAddressViewModel(MyAddAddressViewModel instance) {
      MyAddAddressViewModelInjector.injectAccountApi(instance, accountApi.get());
      MyAddAddressViewModelInjector.injectCommonApi(instance, commonApi.get());
      return instance;
    }

    public final AccountLoginViewModel bindAccountLoginViewModel(AccountLoginViewModel instance) {
      AccountLoginViewModelInjector.injectAccountApi(instance, accountApi.get());
      return instance;
    }

    public final LoginAcVm bindLoginAcVm(LoginAcVm instance) {
      LoginAcVmInjector.injectAccountApi(instance, accountApi.get());
      return instance;
    }

    public final MyAddressActivity bindMyAddressActivity(MyAddressActivity instance) {
      MyAddressActivityInjector.injectAccountApi(instance, accountApi.get());
      return instance;
    }

    /**
     * Needs only the common API, so the account provider is not touched for this type.
     */
    public final ShareHelper bindShareHelper(ShareHelper instance) {
      ShareHelperInjector.injectCommonApi(instance, commonApi.get());
      return instance;
    }
  }
}
