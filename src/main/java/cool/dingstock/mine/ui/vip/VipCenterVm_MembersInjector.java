/*
 * Sets three API fields on a VipCenterVm that already exists: accountApi, commonApi and mineApi.
 * The constructor stores one provider per field. injectMembers asks each provider for a value and
 * writes it through the matching static method. Callers that already hold the API objects can call
 * the static methods directly and bypass the providers.
 */
package cool.dingstock.mine.ui.vip;

import cool.dingstock.appbase.net.api.account.AccountApi;
import cool.dingstock.appbase.net.api.common.CommonApi;
import cool.dingstock.appbase.net.api.mine.MineApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class VipCenterVm_MembersInjector implements MembersInjector<VipCenterVm> {
  private final Provider<AccountApi> accountApiProvider;

  private final Provider<CommonApi> commonApiProvider;

  private final Provider<MineApi> mineApiProvider;

  public VipCenterVm_MembersInjector(Provider<AccountApi> accountApiProvider,
      Provider<CommonApi> commonApiProvider, Provider<MineApi> mineApiProvider) {
    this.accountApiProvider = accountApiProvider;
    this.commonApiProvider = commonApiProvider;
    this.mineApiProvider = mineApiProvider;
  }

  @Override
  public void injectMembers(VipCenterVm instance) {
    // Fields are written in a fixed order: account, then common, then mine. If one provider's
    // get() throws, the fields after it stay unset, while the earlier ones keep their new values.
    injectAccountApi(instance, accountApiProvider.get());
    injectCommonApi(instance, commonApiProvider.get());
    injectMineApi(instance, mineApiProvider.get());
  }

  @InjectedFieldSignature("cool.dingstock.mine.ui.vip.VipCenterVm.accountApi")
  public static void injectAccountApi(VipCenterVm instance, AccountApi accountApi) {
    instance.accountApi = accountApi;
  }

  @InjectedFieldSignature("cool.dingstock.mine.ui.vip.VipCenterVm.commonApi")
  public static void injectCommonApi(VipCenterVm instance, CommonApi commonApi) {
    instance.commonApi = commonApi;
  }

  @InjectedFieldSignature("cool.dingstock.mine.ui.vip.VipCenterVm.mineApi")
  public static void injectMineApi(VipCenterVm instance, MineApi mineApi) {
    instance.mineApi = mineApi;
  }
}
