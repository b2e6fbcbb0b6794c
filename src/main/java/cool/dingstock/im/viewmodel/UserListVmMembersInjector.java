/*
 * Dagger injector that sets UserListVm's findApi field from its provider whenever injectMembers
 * runs.
 */
package cool.dingstock.im.viewmodel;

import cool.dingstock.appbase.net.api.find.FindApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class UserListVmMembersInjector implements MembersInjector<UserListVm> {
  public final Provider<FindApi> findApiProvider;

  public UserListVmMembersInjector(Provider<FindApi> findApiProvider) {
    this.findApiProvider = findApiProvider;
  }

  public static MembersInjector<UserListVm> create(Provider<FindApi> findApiProvider) {
    return new UserListVmMembersInjector(findApiProvider);
  }

  @InjectedFieldSignature("cool.dingstock.im.viewmodel.UserListVm.findApi")
  public static void injectFindApi(UserListVm instance, FindApi findApi) {
    // Assigns the field directly, so findApi must stay visible from this package.
    instance.findApi = findApi;
  }

  @Override
  public void injectMembers(UserListVm instance) {
    // Calls get() on the provider again for each instance, with no caching here.
    injectFindApi(instance, findApiProvider.get());
  }
}
