/*
 * Fills the cirApi field of a PostItemViewModel with a CircleApi and acts as a Dagger
 * MembersInjector. create wraps a Provider, and injectMembers pulls one value from it per call and
 * passes it to the static injectCircleApi, which only assigns the field.
 */
package cool.dalrora.post.dialog;

import cool.dingstock.post.dialog.PostItemViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import cool.dingstock.appbase.net.api.circle.CircleApi;

@DaggerGenerated
@QualifierMetadata
public final class PostItemViewModelCircleApiInjector implements MembersInjector<PostItemViewModel> {
  public final Provider<CircleApi> circleApiProvider;

  public PostItemViewModelCircleApiInjector(Provider<CircleApi> circleApiProvider) {
    this.circleApiProvider = circleApiProvider;
  }

  public static MembersInjector<PostItemViewModel> create(Provider<CircleApi> circleApiProvider) {
    return new PostItemViewModelCircleApiInjector(circleApiProvider);
  }

  @Override
  public void injectMembers(PostItemViewModel instance) {
    // Each call asks the provider again, so whether view models share one CircleApi depends on the
    // provider's scope.
    injectCircleApi(instance, circleApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.post.dialog.PostItemViewModel.cirApi")
  public static void injectCircleApi(PostItemViewModel instance, CircleApi circleApi) {
    instance.cirApi = circleApi;
  }
}
