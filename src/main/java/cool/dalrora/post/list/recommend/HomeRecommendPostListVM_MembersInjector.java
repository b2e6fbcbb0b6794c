/*
 * Puts a HomeApi into the homeApi field of a HomeRecommendPostListVM. The constructor keeps the
 * provider, injectMembers asks it for one value per call, and the static injectHomeApi does the
 * assignment, so it also serves callers that supply the HomeApi themselves.
 */
package cool.dalrora.post.list.recommend;

import cool.dingstock.post.list.recommend.HomeRecommendPostListVM;

import cool.dingstock.appbase.net.api.home.HomeApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class HomeRecommendPostListVM_MembersInjector implements MembersInjector<HomeRecommendPostListVM> {
  private final Provider<HomeApi> homeApiProvider;

  public HomeRecommendPostListVM_MembersInjector(Provider<HomeApi> homeApiProvider) {
    this.homeApiProvider = homeApiProvider;
  }

  @Override
  public void injectMembers(HomeRecommendPostListVM instance) {
    // Every call takes a new value from the provider, so injecting the same instance twice may
    // swap in a different HomeApi.
    injectHomeApi(instance, homeApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.post.list.recommend.HomeRecommendPostListVM.homeApi")
  public static void injectHomeApi(HomeRecommendPostListVM instance, HomeApi homeApi) {
    instance.homeApi = homeApi;
  }
}
