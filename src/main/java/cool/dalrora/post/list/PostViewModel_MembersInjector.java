/*
 * Fills the circleApi and homeApi fields of a PostViewModel from two providers kept since
 * construction. injectMembers reads each provider once per call and forwards the values to the
 * matching static setters, and each setter writes only its own field, so either one can be used
 * alone.
 */
package cool.dalrora.post.list;

import cool.dingstock.post.list.PostViewModel;

import cool.dingstock.appbase.net.api.circle.CircleApi;
import cool.dingstock.appbase.net.api.home.HomeApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PostViewModel_MembersInjector implements MembersInjector<PostViewModel> {
  private final Provider<CircleApi> circleApiProvider;

  private final Provider<HomeApi> homeApiProvider;

  public PostViewModel_MembersInjector(Provider<CircleApi> circleApiProvider,
      Provider<HomeApi> homeApiProvider) {
    this.circleApiProvider = circleApiProvider;
    this.homeApiProvider = homeApiProvider;
  }

  @Override
  public void injectMembers(PostViewModel instance) {
    // circleApi is written before homeApiProvider is asked. If that second get throws, the
    // instance is left with circleApi set and homeApi unchanged.
    injectCircleApi(instance, circleApiProvider.get());
    injectHomeApi(instance, homeApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.post.list.PostViewModel.circleApi")
  public static void injectCircleApi(PostViewModel instance, CircleApi circleApi) {
    instance.circleApi = circleApi;
  }

  @InjectedFieldSignature("cool.dalrora.post.list.PostViewModel.homeApi")
  public static void injectHomeApi(PostViewModel instance, HomeApi homeApi) {
    // A null instance fails here with NullPointerException, as it does in injectCircleApi.
    instance.homeApi = homeApi;
  }
}
