/*
 * Fills the accountApi, commonApi and mineApi fields of a VipCenterVm. Three providers are
 * captured at construction. injectMembers draws one value from each and passes it to the matching
 * static setter. Nothing is cached here, so each injection asks the providers again.
 */
package cool.dalrora.mine.ui.vip;

import cool.dingstock.mine.ui.vip.VipCenterVm;

import cool.dingstock.appbase.net.api.account.AccountApi;
import cool.dingstock.appbase.net.api.common.CommonApi;
import cool.dingstock.appbase.net.api.mine.MineApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class VipCenterVmInjector implements MembersInjector<VipCenterVm> {
  public final Provider<AccountApi> accountApiProvider;

  public final Provider<CommonApi> commonApiProvider;

  public final Provider<MineApi> mineApiProvider;

  /**
   * Parameters are positional in accountApi, commonApi, mineApi order, unlike
   * ScoreIndexVmInjector, which starts with commonApi; create forwards them unchanged.
   */
  public VipCenterVmInjector(Provider<AccountApi> accountApiProvider,
      Provider<CommonApi> commonApiProvider, Provider<MineApi> mineApiProvider) {
    this.accountApiProvider = accountApiProvider;
    this.commonApiProvider = commonApiProvider;
    this.mineApiProvider = mineApiProvider;
  }

  public static MembersInjector<VipCenterVm> create(Provider<AccountApi> accountApiProvider,
      Provider<CommonApi> commonApiProvider, Provider<MineApi> mineApiProvider) {
    return new VipCenterVmInjector(accountApiProvider, commonApiProvider, mineApiProvider);
  }

  @Override
  public void injectMembers(VipCenterVm instance) {
    // Assignment runs accountApi, then commonApi, then mineApi; an exception from one provider
    // leaves the later fields unwritten.
    injectAccountApi(instance, accountApiProvider.get());
    injectCommonApi(instance, commonApiProvider.get());
    injectMineApi(instance, mineApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.mine.ui.vip.VipCenterVm.accountApi")
  public static void injectAccountApi(VipCenterVm instance, AccountApi accountApi) {
    instance.accountApi = accountApi;
  }

  @InjectedFieldSignature("cool.dalrora.mine.ui.vip.VipCenterVm.commonApi")
  public static void injectCommonApi(VipCenterVm instance, CommonApi commonApi) {
    instance.commonApi = commonApi;
  }

  @InjectedFieldSignature("cool.dalrora.mine.ui.vip.VipCenterVm.mineApi")
  public static void injectMineApi(VipCenterVm instance, MineApi mineApi) {
    instance.mineApi = mineApi;
  }
}
