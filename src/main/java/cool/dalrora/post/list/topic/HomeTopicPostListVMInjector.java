/*
 * Injects a HomeApi into the homeApi field of a HomeTopicPostListVM through a Dagger
 * MembersInjector. The Provider is stored at construction. Each injectMembers call takes one
 * HomeApi from it and passes it to the static injectHomeApi, which only assigns the field.
 */
package cool.dalrora.post.list.topic;

import cool.dingstock.post.list.topic.HomeTopicPostListVM;

import cool.dingstock.appbase.net.api.home.HomeApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class HomeTopicPostListVMInjector implements MembersInjector<HomeTopicPostListVM> {
  public final Provider<HomeApi> homeApiProvider;

  public HomeTopicPostListVMInjector(Provider<HomeApi> homeApiProvider) {
    this.homeApiProvider = homeApiProvider;
  }

  public static MembersInjector<HomeTopicPostListVM> create(Provider<HomeApi> homeApiProvider) {
    return new HomeTopicPostListVMInjector(homeApiProvider);
  }

  @Override
  public void injectMembers(HomeTopicPostListVM instance) {
    // The provider is queried when injection happens, not when the injector is built.
    injectHomeApi(instance, homeApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.post.list.topic.HomeTopicPostListVM.homeApi")
  public static void injectHomeApi(HomeTopicPostListVM instance, HomeApi homeApi) {
    instance.homeApi = homeApi;
  }
}
