/*
 * Supplies the homeApi field of a HomeDealPostListVM from a Provider of HomeApi and acts as a
 * Dagger MembersInjector. The provider is held from construction. Each injectMembers call takes
 * one value and hands it to the static injectHomeApi, which simply stores it on the given
 * instance.
 */
package cool.dalrora.post.list.deal;

import cool.dingstock.appbase.net.api.home.HomeApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class HomeDealPostListVMInjector implements MembersInjector<HomeDealPostListVM> {
  public final Provider<HomeApi> homeApiProvider;

  public HomeDealPostListVMInjector(Provider<HomeApi> homeApiProvider) {
    this.homeApiProvider = homeApiProvider;
  }

  public static MembersInjector<HomeDealPostListVM> create(Provider<HomeApi> homeApiProvider) {
    return new HomeDealPostListVMInjector(homeApiProvider);
  }

  @Override
  public void injectMembers(HomeDealPostListVM instance) {
    // A new get is made for each injected instance, so whether instances share one HomeApi follows
    // the provider's scope.
    injectHomeApi(instance, homeApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.post.list.deal.HomeDealPostListVM.homeApi")
  public static void injectHomeApi(HomeDealPostListVM instance, HomeApi homeApi) {
    instance.homeApi = homeApi;
  }
}
