/*
 * Injects homeApi, commonApi and bpApi into a MineRewardVM that already exists. Three providers
 * are kept from the constructor; injectMembers reads them in field order and hands each result to
 * its own static setter. Those setters are also callable directly with a ready value.
 */
package cool.dalrora.bp.ui.reward;

import cool.dingstock.bp.ui.reward.MineRewardVM;
import cool.dingstock.appbase.net.api.bp.BpApi;
import cool.dingstock.appbase.net.api.common.CommonApi;
import cool.dingstock.appbase.net.api.home.HomeApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MineRewardVM_MembersInjector implements MembersInjector<MineRewardVM> {
  private final Provider<HomeApi> homeApiProvider;

  private final Provider<CommonApi> commonApiProvider;

  private final Provider<BpApi> bpApiProvider;

  public MineRewardVM_MembersInjector(Provider<HomeApi> homeApiProvider,
      Provider<CommonApi> commonApiProvider, Provider<BpApi> bpApiProvider) {
    this.homeApiProvider = homeApiProvider;
    this.commonApiProvider = commonApiProvider;
    this.bpApiProvider = bpApiProvider;
  }

  @Override
  public void injectMembers(MineRewardVM instance) {
    // Each get happens just before its own write, so a failure in the bpApi provider still leaves
    // homeApi and commonApi assigned from this call.
    injectHomeApi(instance, homeApiProvider.get());
    injectCommonApi(instance, commonApiProvider.get());
    injectBpApi(instance, bpApiProvider.get());
  }

  // A null instance raises a NullPointerException here only after the homeApi provider has already
  // been queried in injectMembers.
  @InjectedFieldSignature("cool.dalrora.bp.ui.reward.MineRewardVM.homeApi")
  public static void injectHomeApi(MineRewardVM instance, HomeApi homeApi) {
    instance.homeApi = homeApi;
  }

  @InjectedFieldSignature("cool.dalrora.bp.ui.reward.MineRewardVM.commonApi")
  public static void injectCommonApi(MineRewardVM instance, CommonApi commonApi) {
    instance.commonApi = commonApi;
  }

  @InjectedFieldSignature("cool.dalrora.bp.ui.reward.MineRewardVM.bpApi")
  public static void injectBpApi(MineRewardVM instance, BpApi bpApi) {
    instance.bpApi = bpApi;
  }
}
