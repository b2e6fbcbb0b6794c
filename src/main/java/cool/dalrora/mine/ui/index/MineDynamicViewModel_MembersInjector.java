/*
 * Fills the accountApi, circleApi and mineApi fields of a MineDynamicViewModel under Dagger's
 * MembersInjector contract. The constructor only stores the providers. Values are fetched inside
 * injectMembers, one per field, and each goes to its own static setter that assigns the field.
 */
package cool.dalrora.mine.ui.index;

import cool.dingstock.mine.ui.index.MineDynamicViewModel;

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
public final class MineDynamicViewModel_MembersInjector implements MembersInjector<MineDynamicViewModel> {
  private final Provider<AccountApi> accountApiProvider;

  private final Provider<CircleApi> circleApiProvider;

  private final Provider<MineApi> mineApiProvider;

  public MineDynamicViewModel_MembersInjector(Provider<AccountApi> accountApiProvider,
      Provider<CircleApi> circleApiProvider, Provider<MineApi> mineApiProvider) {
    // No provider is checked here; a null one surfaces as a NullPointerException on the first
    // injectMembers call.
    this.accountApiProvider = accountApiProvider;
    this.circleApiProvider = circleApiProvider;
    this.mineApiProvider = mineApiProvider;
  }

  @Override
  public void injectMembers(MineDynamicViewModel instance) {
    // Order matters on failure: if circleApiProvider.get throws, accountApi is already set and
    // mineApi is not.
    injectAccountApi(instance, accountApiProvider.get());
    injectCircleApi(instance, circleApiProvider.get());
    injectMineApi(instance, mineApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.mine.ui.index.MineDynamicViewModel.accountApi")
  public static void injectAccountApi(MineDynamicViewModel instance, AccountApi accountApi) {
    instance.accountApi = accountApi;
  }

  @InjectedFieldSignature("cool.dalrora.mine.ui.index.MineDynamicViewModel.circleApi")
  public static void injectCircleApi(MineDynamicViewModel instance, CircleApi circleApi) {
    instance.circleApi = circleApi;
  }

  @InjectedFieldSignature("cool.dalrora.mine.ui.index.MineDynamicViewModel.mineApi")
  public static void injectMineApi(MineDynamicViewModel instance, MineApi mineApi) {
    instance.mineApi = mineApi;
  }
}
