/*
 * Populates the circleApi, mineApi and accountApi fields of a MineDynamicViewModel through
 * Dagger's MembersInjector interface. The injector owns only its three providers, which are set in
 * the constructor that create simply wraps, and it reads them on each injection. Each static
 * inject method assigns a single field and can also be called directly with a value already in
 * hand.
 */
package cool.dalrora.mine.ui.index;

import cool.dingstock.mine.ui.index.MineDynamicViewModel;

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
public final class MineDynamicViewModelMembersInjector implements MembersInjector<MineDynamicViewModel> {
  public final Provider<CircleApi> circleApiProvider;

  public final Provider<MineApi> mineApiProvider;

  public final Provider<AccountApi> accountApiProvider;

  public MineDynamicViewModelMembersInjector(Provider<CircleApi> circleApiProvider,
      Provider<MineApi> mineApiProvider, Provider<AccountApi> accountApiProvider) {
    this.circleApiProvider = circleApiProvider;
    this.mineApiProvider = mineApiProvider;
    this.accountApiProvider = accountApiProvider;
  }

  public static MembersInjector<MineDynamicViewModel> create(Provider<CircleApi> circleApiProvider,
      Provider<MineApi> mineApiProvider, Provider<AccountApi> accountApiProvider) {
    return new MineDynamicViewModelMembersInjector(circleApiProvider, mineApiProvider, accountApiProvider);
  }

  @Override
  public void injectMembers(MineDynamicViewModel instance) {
    injectCircleApi(instance, circleApiProvider.get());
    injectMineApi(instance, mineApiProvider.get());
    injectAccountApi(instance, accountApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.mine.ui.index.MineDynamicViewModel.circleApi")
  public static void injectCircleApi(MineDynamicViewModel instance, CircleApi circleApi) {
    instance.circleApi = circleApi;
  }

  @InjectedFieldSignature("cool.dalrora.mine.ui.index.MineDynamicViewModel.mineApi")
  public static void injectMineApi(MineDynamicViewModel instance, MineApi mineApi) {
    instance.mineApi = mineApi;
  }

  @InjectedFieldSignature("cool.dalrora.mine.ui.index.MineDynamicViewModel.accountApi")
  public static void injectAccountApi(MineDynamicViewModel instance, AccountApi accountApi) {
    instance.accountApi = accountApi;
  }
}
