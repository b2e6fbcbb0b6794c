/*
 * Sets the mineApi and accountApi fields of a MineExchangeGoodsViewModel through Dagger's
 * MembersInjector contract. The constructor keeps the two providers. Each injectMembers call pulls
 * one value from each provider and passes it to the matching static setter, which writes the field
 * directly.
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
public final class MineExchangeGoodsViewModel_MembersInjector implements MembersInjector<MineExchangeGoodsViewModel> {
  private final Provider<MineApi> mineApiProvider;

  private final Provider<AccountApi> accountApiProvider;

  public MineExchangeGoodsViewModel_MembersInjector(Provider<MineApi> mineApiProvider,
      Provider<AccountApi> accountApiProvider) {
    this.mineApiProvider = mineApiProvider;
    this.accountApiProvider = accountApiProvider;
  }

  @Override
  public void injectMembers(MineExchangeGoodsViewModel instance) {
    // mineApi is filled before accountApi, so if accountApiProvider.get throws, the instance is
    // left with only mineApi set.
    injectMineApi(instance, mineApiProvider.get());
    injectAccountApi(instance, accountApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.mine.ui.exchange.good.MineExchangeGoodsViewModel.mineApi")
  public static void injectMineApi(MineExchangeGoodsViewModel instance, MineApi mineApi) {
    // Assigns without a null check, so a null argument sets the field to null.
    instance.mineApi = mineApi;
  }

  @InjectedFieldSignature("cool.dalrora.mine.ui.exchange.good.MineExchangeGoodsViewModel.accountApi")
  public static void injectAccountApi(MineExchangeGoodsViewModel instance, AccountApi accountApi) {
    instance.accountApi = accountApi;
  }
}
