/*
 * Dagger-generated injector that fills the mineApi, homeApi and accountApi fields of a
 * HomeIndexViewModel. One Provider per field is held from construction. injectMembers asks each
 * provider for a value at call time and writes it through a static setter, so whether instances
 * are fresh or shared depends on how the providers are bound. The static setters can also be
 * called on their own to set a single field.
 */
package cool.dingstock.appbase.viewmodel;

import cool.dingstock.appbase.net.api.account.AccountApi;
import cool.dingstock.appbase.net.api.home.HomeApi;
import cool.dingstock.appbase.net.api.mine.MineApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class HomeIndexViewModel_MembersInjector implements MembersInjector<HomeIndexViewModel> {
  private final Provider<MineApi> mineApiProvider;

  private final Provider<HomeApi> homeApiProvider;

  private final Provider<AccountApi> accountApiProvider;

  public HomeIndexViewModel_MembersInjector(Provider<MineApi> mineApiProvider,
      Provider<HomeApi> homeApiProvider, Provider<AccountApi> accountApiProvider) {
    this.mineApiProvider = mineApiProvider;
    this.homeApiProvider = homeApiProvider;
    this.accountApiProvider = accountApiProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<HomeIndexViewModel> create(Provider<MineApi> mineApiProvider,
      Provider<HomeApi> homeApiProvider, Provider<AccountApi> accountApiProvider) {
    return new HomeIndexViewModel_MembersInjector(mineApiProvider, homeApiProvider, accountApiProvider);
  }

  /**
   * Fields are assigned in the order mine, home, account, and each provider's get() runs once per
   * call.
   */
  @Override
  public void injectMembers(HomeIndexViewModel instance) {
    injectMineApi(instance, mineApiProvider.get());
    injectHomeApi(instance, homeApiProvider.get());
    injectAccountApi(instance, accountApiProvider.get());
  }

  /**
   * The annotation names the exact field this setter writes. Because the setter assigns the field
   * directly from this package, the field must not be private.
   */
  @InjectedFieldSignature("cool.dingstock.appbase.viewmodel.HomeIndexViewModel.mineApi")
  public static void injectMineApi(HomeIndexViewModel instance, MineApi mineApi) {
    instance.mineApi = mineApi;
  }

  @InjectedFieldSignature("cool.dingstock.appbase.viewmodel.HomeIndexViewModel.homeApi")
  public static void injectHomeApi(HomeIndexViewModel instance, HomeApi homeApi) {
    instance.homeApi = homeApi;
  }

  @InjectedFieldSignature("cool.dingstock.appbase.viewmodel.HomeIndexViewModel.accountApi")
  public static void injectAccountApi(HomeIndexViewModel instance, AccountApi accountApi) {
    instance.accountApi = accountApi;
  }
}
