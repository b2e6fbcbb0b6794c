/*
 * Sets the homeApi field of a HomeFollowedPostListVm from a HomeApi provider held by this
 * injector. Each injectMembers call reads the provider once and passes the result to the static
 * injectHomeApi, which writes the field and can also be called directly with an existing HomeApi.
 */
package cool.dalrora.post.list.followed;

import cool.dingstock.post.list.followed.HomeFollowedPostListVm;

import cool.dingstock.appbase.net.api.home.HomeApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class HomeFollowedPostListVm_MembersInjector implements MembersInjector<HomeFollowedPostListVm> {
  private final Provider<HomeApi> homeApiProvider;

  public HomeFollowedPostListVm_MembersInjector(Provider<HomeApi> homeApiProvider) {
    this.homeApiProvider = homeApiProvider;
  }

  @Override
  public void injectMembers(HomeFollowedPostListVm instance) {
    // Whatever get returns, null included, is stored unchecked, and an exception from get leaves
    // the field unchanged.
    injectHomeApi(instance, homeApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.post.list.followed.HomeFollowedPostListVm.homeApi")
  public static void injectHomeApi(HomeFollowedPostListVm instance, HomeApi homeApi) {
    instance.homeApi = homeApi;
  }
}
