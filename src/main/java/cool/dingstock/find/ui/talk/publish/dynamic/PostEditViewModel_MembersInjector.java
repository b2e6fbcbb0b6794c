/*
 * Writes a FindApi into a PostEditViewModel's findApi field, pulling the value from the
 * constructor's provider each time injectMembers runs and delegating the assignment to the static
 * injectFindApi.
 */
package cool.dingstock.find.ui.talk.publish.dynamic;

import cool.dingstock.appbase.net.api.find.FindApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PostEditViewModel_MembersInjector implements MembersInjector<PostEditViewModel> {
  private final Provider<FindApi> findApiProvider;

  public PostEditViewModel_MembersInjector(Provider<FindApi> findApiProvider) {
    this.findApiProvider = findApiProvider;
  }

  @Override
  public void injectMembers(PostEditViewModel instance) {
    injectFindApi(instance, findApiProvider.get());
  }

  // The signature string ties this setter to the findApi field, which has to stay assignable from
  // this package.
  @InjectedFieldSignature("cool.dingstock.find.ui.talk.publish.dynamic.PostEditViewModel.findApi")
  public static void injectFindApi(PostEditViewModel instance, FindApi findApi) {
    instance.findApi = findApi;
  }
}
