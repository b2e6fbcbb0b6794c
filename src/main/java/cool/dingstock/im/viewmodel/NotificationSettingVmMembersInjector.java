/*
 * Dagger injector that sets NotificationSettingVm's findApi field with a value taken from its
 * provider each time injectMembers runs.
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
public final class NotificationSettingVmMembersInjector implements MembersInjector<NotificationSettingVm> {
  public final Provider<FindApi> findApiProvider;

  public NotificationSettingVmMembersInjector(Provider<FindApi> findApiProvider) {
    this.findApiProvider = findApiProvider;
  }

  public static MembersInjector<NotificationSettingVm> create(Provider<FindApi> findApiProvider) {
    return new NotificationSettingVmMembersInjector(findApiProvider);
  }

  @InjectedFieldSignature("cool.dingstock.im.viewmodel.NotificationSettingVm.findApi")
  public static void injectFindApi(NotificationSettingVm instance, FindApi findApi) {
    // Assigns the field directly, so findApi must stay accessible from this package.
    instance.findApi = findApi;
  }

  @Override
  public void injectMembers(NotificationSettingVm instance) {
    // The provider is asked again for every instance injected; this class caches nothing.
    injectFindApi(instance, findApiProvider.get());
  }
}
