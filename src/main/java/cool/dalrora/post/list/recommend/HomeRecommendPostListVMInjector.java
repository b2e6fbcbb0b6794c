/*
 * Assigns the homeApi field of a HomeRecommendPostListVM and acts as a Dagger MembersInjector that
 * draws the HomeApi from a Provider. create is a factory for the injector, and injectMembers
 * fetches a value per call and delegates the write to the static injectHomeApi.
 */
package cool.dalrora.post.list.recommend;

import cool.dingstock.post.list.recommend.HomeRecommendPostListVM;

import cool.dingstock.appbase.net.api.home.HomeApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class HomeRecommendPostListVMInjector implements MembersInjector<HomeRecommendPostListVM> {
  public final Provider<HomeApi> homeApiProvider;

  public HomeRecommendPostListVMInjector(Provider<HomeApi> homeApiProvider) {
    this.homeApiProvider = homeApiProvider;
  }

  public static MembersInjector<HomeRecommendPostListVM> create(Provider<HomeApi> homeApiProvider) {
    return new HomeRecommendPostListVMInjector(homeApiProvider);
  }

  @Override
  public void injectMembers(HomeRecommendPostListVM instance) {
    injectHomeApi(instance, homeApiProvider.get());
  }

  /**
   * The annotation records the field written here by its fully qualified name, matching the
   * assignment below.
   */
  @InjectedFieldSignature("cool.dalrora.post.list.recommend.HomeRecommendPostListVM.homeApi")
  public static void injectHomeApi(HomeRecommendPostListVM instance, HomeApi homeApi) {
    instance.homeApi = homeApi;
  }
}
