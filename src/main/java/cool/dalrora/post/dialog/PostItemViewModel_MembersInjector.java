/*
 * Gives a PostItemViewModel its CircleApi by writing the cirApi field. injectMembers asks the
 * stored provider for one value on each call and passes it to the static injectCirApi, which
 * callers that already hold a CircleApi can use directly without a provider.
 */
package cool.dalrora.post.dialog;

import cool.dingstock.post.dialog.PostItemViewModel;

import cool.dingstock.appbase.net.api.circle.CircleApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PostItemViewModel_MembersInjector implements MembersInjector<PostItemViewModel> {
  private final Provider<CircleApi> cirApiProvider;

  public PostItemViewModel_MembersInjector(Provider<CircleApi> cirApiProvider) {
    this.cirApiProvider = cirApiProvider;
  }

  @Override
  public void injectMembers(PostItemViewModel instance) {
    injectCirApi(instance, cirApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.post.dialog.PostItemViewModel.cirApi")
  public static void injectCirApi(PostItemViewModel instance, CircleApi cirApi) {
    // A null instance makes this assignment throw NullPointerException.
    instance.cirApi = cirApi;
  }
}
