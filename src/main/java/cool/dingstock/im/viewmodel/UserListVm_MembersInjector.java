/*
 * Sets the findApi field of an existing UserListVm from a FindApi provider, following Dagger's
 * MembersInjector contract.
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
public final class UserListVm_MembersInjector implements MembersInjector<UserListVm> {
  private final Provider<FindApi> findApiProvider;

  public UserListVm_MembersInjector(Provider<FindApi> findApiProvider) {
    this.findApiProvider = findApiProvider;
  }

  @Override
  public void injectMembers(UserListVm instance) {
    // The provider is read at injection time, so repeated calls replace the field with whatever
    // get() returns then.
    injectFindApi(instance, findApiProvider.get());
  }

  @InjectedFieldSignature("cool.dingstock.im.viewmodel.UserListVm.findApi")
  public static void injectFindApi(UserListVm instance, FindApi findApi) {
    instance.findApi = findApi;
  }
}
