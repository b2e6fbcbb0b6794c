/*
 * Dagger members injector that assigns the findApi field of a MoreVideoViewModel. A FindApi
 * provider, passed to create or the constructor, is queried on each injectMembers call. The value
 * it returns goes to the static injectFindApi, which writes the field directly.
 */
package cool.dingstock.post.activity;

import cool.dingstock.appbase.net.api.find.FindApi;

import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MoreVideoViewModel_MembersInjector implements MembersInjector<MoreVideoViewModel> {
  private final Provider<FindApi> findApiProvider;

  public MoreVideoViewModel_MembersInjector(Provider<FindApi> findApiProvider) {
    this.findApiProvider = findApiProvider;
  }

  public static MembersInjector<MoreVideoViewModel> create(Provider<FindApi> findApiProvider) {
    return new MoreVideoViewModel_MembersInjector(findApiProvider);
  }

  @Override
  public void injectMembers(MoreVideoViewModel instance) {
    // The provider is asked once per injection, so what this instance receives depends on the
    // provider's binding.
    injectFindApi(instance, findApiProvider.get());
  }

  @InjectedFieldSignature("cool.dingstock.post.activity.MoreVideoViewModel.findApi")
  public static void injectFindApi(MoreVideoViewModel instance, FindApi findApi) {
    // The assignment is unchecked, so null is stored as given.
    instance.findApi = findApi;
  }
}
