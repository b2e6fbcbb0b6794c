/*
 * Fills the homeApi and mineApi fields of a HomeDingChaoFragmentVm from providers stored at
 * construction. injectMembers pulls one value from each provider per call and assigns homeApi
 * before mineApi. The static inject methods let a component assign either field directly without
 * holding an instance of this class.
 */
package cool.dingstock.home.ui.dingchao;

import cool.dingstock.appbase.net.api.home.HomeApi;
import cool.dingstock.appbase.net.api.mine.MineApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class HomeDingChaoVmInjector implements MembersInjector<HomeDingChaoFragmentVm> {
  public final Provider<HomeApi> homeApiProvider;

  public final Provider<MineApi> mineApiProvider;

  public HomeDingChaoVmInjector(Provider<HomeApi> homeApiProvider,
      Provider<MineApi> mineApiProvider) {
    this.homeApiProvider = homeApiProvider;
    this.mineApiProvider = mineApiProvider;
  }

  public static MembersInjector<HomeDingChaoFragmentVm> create(Provider<HomeApi> homeApiProvider,
      Provider<MineApi> mineApiProvider) {
    return new HomeDingChaoVmInjector(homeApiProvider, mineApiProvider);
  }

  @Override
  public void injectMembers(HomeDingChaoFragmentVm instance) {
    // get is called again for every injected instance, so whether view models share an API object
    // depends on the providers given.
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
