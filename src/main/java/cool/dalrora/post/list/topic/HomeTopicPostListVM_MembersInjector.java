/*
 * Assigns a HomeTopicPostListVM its HomeApi through the homeApi field. injectMembers pulls one
 * value from the provider kept since construction on each call, and the static injectHomeApi
 * performs the write, so it can be used on its own when a HomeApi is already at hand.
 */
package cool.dalrora.post.list.topic;

import cool.dingstock.post.list.topic.HomeTopicPostListVM;

import cool.dingstock.appbase.net.api.home.HomeApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class HomeTopicPostListVM_MembersInjector implements MembersInjector<HomeTopicPostListVM> {
  private final Provider<HomeApi> homeApiProvider;

  public HomeTopicPostListVM_MembersInjector(Provider<HomeApi> homeApiProvider) {
    this.homeApiProvider = homeApiProvider;
  }

  @Override
  public void injectMembers(HomeTopicPostListVM instance) {
    injectHomeApi(instance, homeApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.post.list.topic.HomeTopicPostListVM.homeApi")
  public static void injectHomeApi(HomeTopicPostListVM instance, HomeApi homeApi) {
    // Throws NullPointerException when instance is null.
    instance.homeApi = homeApi;
  }
}
