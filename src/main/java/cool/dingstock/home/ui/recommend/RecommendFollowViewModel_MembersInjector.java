/*
 * Assigns the homeApi field of an already constructed RecommendFollowViewModel, reading the
 * HomeApi from its provider at injection time rather than when this injector is built.
 */
package cool.dingstock.home.ui.recommend;

import cool.dingstock.appbase.net.api.home.HomeApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class RecommendFollowViewModel_MembersInjector
    implements MembersInjector<RecommendFollowViewModel> {
  private final Provider<HomeApi> homeApiProvider;

  public RecommendFollowViewModel_MembersInjector(Provider<HomeApi> homeApiProvider) {
    this.homeApiProvider = homeApiProvider;
  }

  @Override
  public void injectMembers(RecommendFollowViewModel instance) {
    // The provider's get() runs here, so any exception it raises comes out of injectMembers and
    // leaves the field unchanged.
    injectHomeApi(instance, homeApiProvider.get());
  }

  @InjectedFieldSignature("cool.dingstock.home.ui.recommend.RecommendFollowViewModel.homeApi")
  public static void injectHomeApi(RecommendFollowViewModel instance, HomeApi homeApi) {
    instance.homeApi = homeApi;
  }
}
