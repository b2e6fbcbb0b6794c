/*
 * Injects three API objects into a MineFragmentViewModel by plain field assignment. The
 * constructor's three providers are held for the injector's lifetime. Each injectMembers call asks
 * every provider for a value, accountApi first, then circleApi, then mineApi, and hands each value
 * to the matching static setter.
 */
package cool.dalrora.mine.ui.index;

import cool.dingstock.mine.ui.index.MineFragmentViewModel;

import cool.dingstock.appbase.net.api.account.AccountApi;
import cool.dingstock.appbase.net.api.circle.CircleApi;
import cool.dingstock.appbase.net.api.mine.MineApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MineFragmentViewModel_MembersInjector implements MembersInjector<MineFragmentViewModel> {
  private final Provider<AccountApi> accountApiProvider;

  private final Provider<CircleApi> circleApiProvider;

  private final Provider<MineApi> mineApiProvider;

  public MineFragmentViewModel_MembersInjector(Provider<AccountApi> accountApiProvider,
      Provider<CircleApi> circleApiProvider, Provider<MineApi> mineApiProvider) {
    this.accountApiProvider = accountApiProvider;
    this.circleApiProvider = circleApiProvider;
    this.mineApiProvider = mineApiProvider;
  }

  @Override
  public void injectMembers(MineFragmentViewModel instance) {
    // A new get call happens on every injection, so whether two view models share an API object
    // depends on the provider passed in.
    injectAccountApi(instance, accountApiProvider.get());
    injectCircleApi(instance, circleApiProvider.get());
    injectMineApi(instance, mineApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.mine.ui.index.MineFragmentViewModel.accountApi")
  public static void injectAccountApi(MineFragmentViewModel instance, AccountApi accountApi) {
    // Plain assignment with no check, so passing null leaves the field null.
    instance.accountApi = accountApi;
  }

  @InjectedFieldSignature("cool.dalrora.mine.ui.index.MineFragmentViewModel.circleApi")
  public static void injectCircleApi(MineFragmentViewModel instance, CircleApi circleApi) {
    instance.circleApi = circleApi;
  }

  @InjectedFieldSignature("cool.dalrora.mine.ui.index.MineFragmentViewModel.mineApi")
  public static void injectMineApi(MineFragmentViewModel instance, MineApi mineApi) {
    instance.mineApi = mineApi;
  }
}
