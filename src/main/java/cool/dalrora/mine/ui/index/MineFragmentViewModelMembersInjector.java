/*
 * Injects circleApi, mineApi and accountApi into a MineFragmentViewModel that is already
 * constructed, using Dagger's MembersInjector interface. Three providers are kept in final fields
 * set by the constructor or by create. Each injectMembers call asks every provider for a value and
 * routes it through the static method for that field. The injector holds no state besides the
 * providers, so one injector can be reused across instances.
 */
package cool.dalrora.mine.ui.index;

import cool.dingstock.mine.ui.index.MineFragmentViewModel;

import cool.dingstock.appbase.net.api.account.AccountApi;
import cool.dingstock.appbase.net.api.mine.MineApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import cool.dingstock.appbase.net.api.circle.CircleApi;

@QualifierMetadata
@DaggerGenerated
public final class MineFragmentViewModelMembersInjector implements MembersInjector<MineFragmentViewModel> {
  public final Provider<CircleApi> circleApiProvider;

  public final Provider<MineApi> mineApiProvider;

  public final Provider<AccountApi> accountApiProvider;

  public MineFragmentViewModelMembersInjector(Provider<CircleApi> circleApiProvider,
      Provider<MineApi> mineApiProvider, Provider<AccountApi> accountApiProvider) {
    this.circleApiProvider = circleApiProvider;
    this.mineApiProvider = mineApiProvider;
    this.accountApiProvider = accountApiProvider;
  }

  public static MembersInjector<MineFragmentViewModel> create(Provider<CircleApi> circleApiProvider,
      Provider<MineApi> mineApiProvider, Provider<AccountApi> accountApiProvider) {
    return new MineFragmentViewModelMembersInjector(circleApiProvider, mineApiProvider, accountApiProvider);
  }

  @Override
  public void injectMembers(MineFragmentViewModel instance) {
    injectCircleApi(instance, circleApiProvider.get());
    injectMineApi(instance, mineApiProvider.get());
    injectAccountApi(instance, accountApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.mine.ui.index.MineFragmentViewModel.circleApi")
  public static void injectCircleApi(MineFragmentViewModel instance, CircleApi circleApi) {
    instance.circleApi = circleApi;
  }

  @InjectedFieldSignature("cool.dalrora.mine.ui.index.MineFragmentViewModel.mineApi")
  public static void injectMineApi(MineFragmentViewModel instance, MineApi mineApi) {
    instance.mineApi = mineApi;
  }

  @InjectedFieldSignature("cool.dalrora.mine.ui.index.MineFragmentViewModel.accountApi")
  public static void injectAccountApi(MineFragmentViewModel instance, AccountApi accountApi) {
    instance.accountApi = accountApi;
  }
}
