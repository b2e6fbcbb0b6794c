/*
 * Sets the circleApi, mineApi and accountApi fields on an existing MineCollectionViewModel through
 * Dagger's MembersInjector interface. The constructor, or the equivalent static create, stores
 * three providers. injectMembers then takes one value from each, in the order circle, mine,
 * account, and writes it through the matching static inject method. Each static method sets a
 * single field and can also be called on its own.
 */
package cool.dalrora.mine.ui.collection;

import cool.dingstock.mine.ui.collection.MineCollectionViewModel;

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
public final class MineCollectionViewModelMembersInjector implements MembersInjector<MineCollectionViewModel> {
  public final Provider<CircleApi> circleApiProvider;

  public final Provider<MineApi> mineApiProvider;

  public final Provider<AccountApi> accountApiProvider;

  public MineCollectionViewModelMembersInjector(Provider<CircleApi> circleApiProvider,
      Provider<MineApi> mineApiProvider, Provider<AccountApi> accountApiProvider) {
    this.circleApiProvider = circleApiProvider;
    this.mineApiProvider = mineApiProvider;
    this.accountApiProvider = accountApiProvider;
  }

  public static MembersInjector<MineCollectionViewModel> create(
      Provider<CircleApi> circleApiProvider, Provider<MineApi> mineApiProvider,
      Provider<AccountApi> accountApiProvider) {
    return new MineCollectionViewModelMembersInjector(circleApiProvider, mineApiProvider, accountApiProvider);
  }

  @Override
  public void injectMembers(MineCollectionViewModel instance) {
    injectCircleApi(instance, circleApiProvider.get());
    injectMineApi(instance, mineApiProvider.get());
    injectAccountApi(instance, accountApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.mine.ui.collection.MineCollectionViewModel.circleApi")
  public static void injectCircleApi(MineCollectionViewModel instance, CircleApi circleApi) {
    instance.circleApi = circleApi;
  }

  @InjectedFieldSignature("cool.dalrora.mine.ui.collection.MineCollectionViewModel.mineApi")
  public static void injectMineApi(MineCollectionViewModel instance, MineApi mineApi) {
    instance.mineApi = mineApi;
  }

  @InjectedFieldSignature("cool.dalrora.mine.ui.collection.MineCollectionViewModel.accountApi")
  public static void injectAccountApi(MineCollectionViewModel instance, AccountApi accountApi) {
    instance.accountApi = accountApi;
  }
}
