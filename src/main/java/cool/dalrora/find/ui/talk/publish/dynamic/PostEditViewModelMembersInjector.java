/*
 * Puts a FindApi into the findApi field of a PostEditViewModel once that view model exists. The
 * single stored Provider is read on each injectMembers call, and the value goes through the static
 * injectFindApi, which does the assignment.
 */
package cool.dalrora.find.ui.talk.publish.dynamic;

import cool.dingstock.find.ui.talk.publish.dynamic.PostEditViewModel;
import cool.dingstock.appbase.net.api.find.FindApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PostEditViewModelMembersInjector implements MembersInjector<PostEditViewModel> {
  public final Provider<FindApi> findApiProvider;

  public PostEditViewModelMembersInjector(Provider<FindApi> findApiProvider) {
    this.findApiProvider = findApiProvider;
  }

  public static MembersInjector<PostEditViewModel> create(Provider<FindApi> findApiProvider) {
    return new PostEditViewModelMembersInjector(findApiProvider);
  }

  @Override
  public void injectMembers(PostEditViewModel instance) {
    injectFindApi(instance, findApiProvider.get());
  }

  /**
   * Public and static, so it also serves callers that already hold a FindApi and have no provider.
   */
  @InjectedFieldSignature("cool.dalrora.find.ui.talk.publish.dynamic.PostEditViewModel.findApi")
  public static void injectFindApi(PostEditViewModel instance, FindApi findApi) {
    instance.findApi = findApi;
  }
}
