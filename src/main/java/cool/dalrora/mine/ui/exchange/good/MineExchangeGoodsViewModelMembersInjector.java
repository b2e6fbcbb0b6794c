/*
 * Supplies a MineExchangeGoodsViewModel with its mineApi and accountApi fields through Dagger's
 * MembersInjector interface. The providers captured at construction are queried only when
 * injectMembers runs. One injector can therefore fill many instances, and each gets whatever the
 * providers return at that moment. Writes go through the two static methods, which assign one
 * field each.
 */
package cool.dalrora.mine.ui.exchange.good;

import cool.dingstock.mine.ui.exchange.good.MineExchangeGoodsViewModel;

import cool.dingstock.appbase.net.api.account.AccountApi;
import cool.dingstock.appbase.net.api.mine.MineApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MineExchangeGoodsViewModelMembersInjector implements MembersInjector<MineExchangeGoodsViewModel> {
  public final Provider<MineApi> mineApiProvider;

  public final Provider<AccountApi> accountApiProvider;

  public MineExchangeGoodsViewModelMembersInjector(Provider<MineApi> mineApiProvider,
      Provider<AccountApi> accountApiProvider) {
    this.mineApiProvider = mineApiProvider;
    this.accountApiProvider = accountApiProvider;
  }

  public static MembersInjector<MineExchangeGoodsViewModel> create(Provider<MineApi> mineApiProvider,
      Provider<AccountApi> accountApiProvider) {
    return new MineExchangeGoodsViewModelMembersInjector(mineApiProvider, accountApiProvider);
  }

  @Override
  public void injectMembers(MineExchangeGoodsViewModel instance) {
    injectMineApi(instance, mineApiProvider.get());
    injectAccountApi(instance, accountApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.mine.ui.exchange.good.MineExchangeGoodsViewModel.mineApi")
  public static void injectMineApi(MineExchangeGoodsViewModel instance, MineApi mineApi) {
    instance.mineApi = mineApi;
  }

  @InjectedFieldSignature("cool.dalrora.mine.ui.exchange.good.MineExchangeGoodsViewModel.accountApi")
  public static void injectAccountApi(MineExchangeGoodsViewModel instance, AccountApi accountApi) {
    instance.accountApi = accountApi;
  }
}
