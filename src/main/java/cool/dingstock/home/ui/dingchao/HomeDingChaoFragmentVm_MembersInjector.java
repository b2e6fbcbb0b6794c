/*
 * Fills the homeApi and mineApi fields of an existing HomeDingChaoFragmentVm through Dagger's
 * MembersInjector contract. Both providers are kept from construction. Each injectMembers call
 * asks each provider for a value and passes it to a static setter that writes one field directly,
 * so those fields must be visible to this package.
 */
package cool.dingstock.home.ui.dingchao;

import cool.dingstock.appbase.net.api.home.HomeApi;
import cool.dingstock.appbase.net.api.mine.MineApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class HomeDingChaoFragmentVm_MembersInjector
    implements MembersInjector<HomeDingChaoFragmentVm> {
  /**
   * Queried only when injectMembers runs, not at construction, so the value is whatever the
   * binding returns at that moment.
   */
  private final Provider<HomeApi> homeApiProvider;

  private final Provider<MineApi> mineApiProvider;

  public HomeDingChaoFragmentVm_MembersInjector(Provider<HomeApi> homeApiProvider,
      Provider<MineApi> mineApiProvider) {
    this.homeApiProvider = homeApiProvider;
    this.mineApiProvider = mineApiProvider;
  }

  @Override
  public void injectMembers(HomeDingChaoFragmentVm instance) {
    // homeApi is set before mineApi, so a provider that throws here leaves mineApi unset.
    injectHomeApi(instance, homeApiProvider.get());
    injectMineApi(instance, mineApiProvider.get());
  }

  @InjectedFieldSignature("cool.dingstock.home.ui.dingchao.HomeDingChaoFragmentVm.homeApi")
  public static void injectHomeApi(HomeDingChaoFragmentVm instance, HomeApi homeApi) {
    instance.homeApi = homeApi;
  }

  @InjectedFieldSignature("cool.dingstock.home.ui.dingchao.HomeDingChaoFragmentVm.mineApi")
  public static void injectMineApi(HomeDingChaoFragmentVm instance, MineApi mineApi) {
    instance.mineApi = mineApi;
  }
}
