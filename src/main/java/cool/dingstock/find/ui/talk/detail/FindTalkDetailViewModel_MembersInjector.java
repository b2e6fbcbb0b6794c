/*
 * Completes a FindTalkDetailViewModel by writing its findApi field: injectMembers takes the
 * current value of the held provider and passes it to the public static injectFindApi, which does
 * only the assignment.
 */
package cool.dingstock.find.ui.talk.detail;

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
public final class FindTalkDetailViewModel_MembersInjector implements MembersInjector<FindTalkDetailViewModel> {
  private final Provider<FindApi> findApiProvider;

  public FindTalkDetailViewModel_MembersInjector(Provider<FindApi> findApiProvider) {
    this.findApiProvider = findApiProvider;
  }

  @Override
  public void injectMembers(FindTalkDetailViewModel instance) {
    // The constructor never calls get, so building this injector does not request a FindApi; the
    // request happens here, once per call.
    injectFindApi(instance, findApiProvider.get());
  }

  @InjectedFieldSignature("cool.dingstock.find.ui.talk.detail.FindTalkDetailViewModel.findApi")
  public static void injectFindApi(FindTalkDetailViewModel instance, FindApi findApi) {
    instance.findApi = findApi;
  }
}
