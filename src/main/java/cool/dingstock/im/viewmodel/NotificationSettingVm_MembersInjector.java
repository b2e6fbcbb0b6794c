/*
 * Injects a FindApi into the findApi field of an existing NotificationSettingVm, using the
 * provider kept since construction.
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
public final class NotificationSettingVm_MembersInjector
    implements MembersInjector<NotificationSettingVm> {
  private final Provider<FindApi> findApiProvider;

  public NotificationSettingVm_MembersInjector(Provider<FindApi> findApiProvider) {
    this.findApiProvider = findApiProvider;
  }

  @Override
  public void injectMembers(NotificationSettingVm instance) {
    // Makes one get() call per injection; the provider decides whether the same FindApi or a fresh
    // one comes back.
    injectFindApi(instance, findApiProvider.get());
  }

  @InjectedFieldSignature("cool.dingstock.im.viewmodel.NotificationSettingVm.findApi")
  public static void injectFindApi(NotificationSettingVm instance, FindApi findApi) {
    instance.findApi = findApi;
  }
}
