/*
 * Fills the monitorApi field of a PushManagerDialogVM after the object already exists.
 * injectMembers draws one MonitorApi from the held provider and hands it to the static
 * injectMonitorApi, which does the plain field assignment.
 */
package cool.dalrora.monitor.dialog;

import cool.dingstock.monitor.dialog.PushManagerDialogVM;

import cool.dingstock.appbase.net.api.monitor.MonitorApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PushManagerDialogVM_MembersInjector implements MembersInjector<PushManagerDialogVM> {
  // The provider is asked again on every injectMembers call, so whether repeated calls give back
  // the same MonitorApi depends on how the provider is bound.
  private final Provider<MonitorApi> monitorApiProvider;

  public PushManagerDialogVM_MembersInjector(Provider<MonitorApi> monitorApiProvider) {
    this.monitorApiProvider = monitorApiProvider;
  }

  @Override
  public void injectMembers(PushManagerDialogVM instance) {
    injectMonitorApi(instance, monitorApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.monitor.dialog.PushManagerDialogVM.monitorApi")
  public static void injectMonitorApi(PushManagerDialogVM instance, MonitorApi monitorApi) {
    instance.monitorApi = monitorApi;
  }
}
