/*
 * Writes a HomeApi into the homeApi field of a HomeFollowedPostListVm and acts as a Dagger
 * MembersInjector. create and the constructor only keep the Provider. Nothing is fetched until
 * injectMembers runs, which obtains one HomeApi and stores it through the static injectHomeApi.
 */
package cool.dalrora.post.list.followed;

import cool.dingstock.post.list.followed.HomeFollowedPostListVm;

import cool.dingstock.appbase.net.api.home.HomeApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class HomeFollowedPostListVmInjector implements MembersInjector<HomeFollowedPostListVm> {
  public final Provider<HomeApi> homeApiProvider;

  public HomeFollowedPostListVmInjector(Provider<HomeApi> homeApiProvider) {
    this.homeApiProvider = homeApiProvider;
  }

  public static MembersInjector<HomeFollowedPostListVm> create(Provider<HomeApi> homeApiProvider) {
    return new HomeFollowedPostListVmInjector(homeApiProvider);
  }

  @Override
  public void injectMembers(HomeFollowedPostListVm instance) {
    injectHomeApi(instance, homeApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.post.list.followed.HomeFollowedPostListVm.homeApi")
  public static void injectHomeApi(HomeFollowedPostListVm instance, HomeApi homeApi) {
    instance.homeApi = homeApi;
  }
}
