/*
 * Sets the monitorApi field on an existing PushManagerDialogVM through Dagger's MembersInjector
 * contract. injectMembers pulls one MonitorApi from the stored Provider and passes it to the
 * static injectMonitorApi, which does the assignment.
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
public final class PushManagerDialogVmInjector implements MembersInjector<PushManagerDialogVM> {
  public final Provider<MonitorApi> monitorApiProvider;

  public PushManagerDialogVmInjector(Provider<MonitorApi> monitorApiProvider) {
    this.monitorApiProvider = monitorApiProvider;
  }

  public static MembersInjector<PushManagerDialogVM> create(
      Provider<MonitorApi> monitorApiProvider) {
    return new PushManagerDialogVmInjector(monitorApiProvider);
  }

  @InjectedFieldSignature("cool.dalrora.monitor.dialog.PushManagerDialogVM.monitorApi")
  public static void injectMonitorApi(PushManagerDialogVM instance, MonitorApi monitorApi) {
    instance.monitorApi = monitorApi;
  }

  @Override
  public void injectMembers(PushManagerDialogVM instance) {
    // The provider is first queried here, not in the constructor, so each call may yield a
    // different MonitorApi depending on how it is bound.
    injectMonitorApi(instance, monitorApiProvider.get());
  }
}
