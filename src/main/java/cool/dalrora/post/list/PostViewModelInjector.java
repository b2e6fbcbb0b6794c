/*
 * Sets both service fields of a PostViewModel, circleApi and homeApi, from two Providers and acts
 * as a Dagger MembersInjector. create captures the providers, and injectMembers reads each
 * provider once per call and assigns through the matching static setter. The static setters only
 * write their field, so either can be called alone with a value already at hand.
 */
package cool.dalrora.post.list;

import cool.dingstock.post.list.PostViewModel;

import cool.dingstock.appbase.net.api.home.HomeApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import cool.dingstock.appbase.net.api.circle.CircleApi;

@DaggerGenerated
@QualifierMetadata
public final class PostViewModelInjector implements MembersInjector<PostViewModel> {
  public final Provider<CircleApi> circleApiProvider;

  public final Provider<HomeApi> homeApiProvider;

  public PostViewModelInjector(Provider<CircleApi> circleApiProvider,
      Provider<HomeApi> homeApiProvider) {
    this.circleApiProvider = circleApiProvider;
    this.homeApiProvider = homeApiProvider;
  }

  public static MembersInjector<PostViewModel> create(Provider<CircleApi> circleApiProvider,
      Provider<HomeApi> homeApiProvider) {
    return new PostViewModelInjector(circleApiProvider, homeApiProvider);
  }

  @Override
  public void injectMembers(PostViewModel instance) {
    // The setters run in sequence, circleApi first, so if the first provider throws, homeApi is
    // left unassigned.
    injectCircleApi(instance, circleApiProvider.get());
    injectHomeApi(instance, homeApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.post.list.PostViewModel.circleApi")
  public static void injectCircleApi(PostViewModel instance, CircleApi circleApi) {
    instance.circleApi = circleApi;
  }

  @InjectedFieldSignature("cool.dalrora.post.list.PostViewModel.homeApi")
  public static void injectHomeApi(PostViewModel instance, HomeApi homeApi) {
    instance.homeApi = homeApi;
  }
}
