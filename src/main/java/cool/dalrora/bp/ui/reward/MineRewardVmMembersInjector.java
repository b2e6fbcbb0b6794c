/*
 * Fills the homeApi, commonApi and bpApi fields of a MineRewardVM using three Dagger Providers
 * held since construction. injectMembers asks each Provider for a value and passes it to the
 * matching static setter. A caller can use any setter on its own to replace one field.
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
public final class MineRewardVmMembersInjector implements MembersInjector<MineRewardVM> {
  public final Provider<HomeApi> homeApiProvider;

  public final Provider<CommonApi> commonApiProvider;

  public final Provider<BpApi> bpApiProvider;

  public MineRewardVmMembersInjector(Provider<HomeApi> homeApiProvider,
      Provider<CommonApi> commonApiProvider, Provider<BpApi> bpApiProvider) {
    this.homeApiProvider = homeApiProvider;
    this.commonApiProvider = commonApiProvider;
    this.bpApiProvider = bpApiProvider;
  }

  public static MembersInjector<MineRewardVM> create(Provider<HomeApi> homeApiProvider,
      Provider<CommonApi> commonApiProvider, Provider<BpApi> bpApiProvider) {
    return new MineRewardVmMembersInjector(homeApiProvider, commonApiProvider, bpApiProvider);
  }

  @Override
  public void injectMembers(MineRewardVM instance) {
    // Order is home, common, bp, one get() per field. A throwing Provider stops the sequence with
    // the earlier fields already written and the rest unchanged.
    injectHomeApi(instance, homeApiProvider.get());
    injectCommonApi(instance, commonApiProvider.get());
    injectBpApi(instance, bpApiProvider.get());
  }

  /**
   * A plain field assignment with no null check, so a null BpApi is stored as given.
   */
  @InjectedFieldSignature("cool.dalrora.bp.ui.reward.MineRewardVM.bpApi")
  public static void injectBpApi(MineRewardVM instance, BpApi bpApi) {
    instance.bpApi = bpApi;
  }

  @InjectedFieldSignature("cool.dalrora.bp.ui.reward.MineRewardVM.commonApi")
  public static void injectCommonApi(MineRewardVM instance, CommonApi commonApi) {
    instance.commonApi = commonApi;
  }

  @InjectedFieldSignature("cool.dalrora.bp.ui.reward.MineRewardVM.homeApi")
  public static void injectHomeApi(MineRewardVM instance, HomeApi homeApi) {
    instance.homeApi = homeApi;
  }
}
