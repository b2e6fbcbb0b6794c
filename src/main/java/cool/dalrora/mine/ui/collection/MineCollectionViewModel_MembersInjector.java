/*
 * Fills the accountApi, circleApi and mineApi fields of a MineCollectionViewModel after the object
 * exists, under Dagger's MembersInjector contract. The constructor only keeps the three providers,
 * and nothing is fetched until injectMembers runs. That call asks each provider for a value and
 * hands it to the matching static setter. The static setters can also be called on their own to
 * set a single field.
 */
package cool.dalrora.mine.ui.collection;

import cool.dingstock.mine.ui.collection.MineCollectionViewModel;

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
public final class MineCollectionViewModel_MembersInjector implements MembersInjector<MineCollectionViewModel> {
  /**
   * Stored without a null check; a null provider fails with a NullPointerException only once
   * injectMembers calls get on it.
   */
  private final Provider<AccountApi> accountApiProvider;

  private final Provider<CircleApi> circleApiProvider;

  private final Provider<MineApi> mineApiProvider;

  public MineCollectionViewModel_MembersInjector(Provider<AccountApi> accountApiProvider,
      Provider<CircleApi> circleApiProvider, Provider<MineApi> mineApiProvider) {
    this.accountApiProvider = accountApiProvider;
    this.circleApiProvider = circleApiProvider;
    this.mineApiProvider = mineApiProvider;
  }

  @Override
  public void injectMembers(MineCollectionViewModel instance) {
    // Fields are set in this order, so if circleApiProvider.get throws, accountApi is already set
    // while circleApi and mineApi are not.
    injectAccountApi(instance, accountApiProvider.get());
    injectCircleApi(instance, circleApiProvider.get());
    injectMineApi(instance, mineApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.mine.ui.collection.MineCollectionViewModel.accountApi")
  public static void injectAccountApi(MineCollectionViewModel instance, AccountApi accountApi) {
    instance.accountApi = accountApi;
  }

  @InjectedFieldSignature("cool.dalrora.mine.ui.collection.MineCollectionViewModel.circleApi")
  public static void injectCircleApi(MineCollectionViewModel instance, CircleApi circleApi) {
    instance.circleApi = circleApi;
  }

  @InjectedFieldSignature("cool.dalrora.mine.ui.collection.MineCollectionViewModel.mineApi")
  public static void injectMineApi(MineCollectionViewModel instance, MineApi mineApi) {
    instance.mineApi = mineApi;
  }
}
