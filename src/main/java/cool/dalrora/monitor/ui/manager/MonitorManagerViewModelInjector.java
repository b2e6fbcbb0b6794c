/*
 * Fills the monitorApi field of an already-built MonitorManagerViewModel following Dagger's
 * MembersInjector contract. The stored Provider supplies the value on each injectMembers call, and
 * the static injectMonitorApi writes it.
 */
package cool.dalrora.monitor.ui.manager;

import cool.dingstock.monitor.ui.manager.MonitorManagerViewModel;

import cool.dingstock.appbase.net.api.monitor.MonitorApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MonitorManagerViewModelInjector
    implements MembersInjector<MonitorManagerViewModel> {
  public final Provider<MonitorApi> monitorApiProvider;

  public MonitorManagerViewModelInjector(Provider<MonitorApi> monitorApiProvider) {
    this.monitorApiProvider = monitorApiProvider;
  }

  public static MembersInjector<MonitorManagerViewModel> create(
      Provider<MonitorApi> monitorApiProvider) {
    // This only wraps the given provider and does not call its get(); nothing is fetched until
    // injectMembers runs.
    return new MonitorManagerViewModelInjector(monitorApiProvider);
  }

  @InjectedFieldSignature("cool.dalrora.monitor.ui.manager.MonitorManagerViewModel.monitorApi")
  public static void injectMonitorApi(MonitorManagerViewModel instance, MonitorApi monitorApi) {
    instance.monitorApi = monitorApi;
  }

  @Override
  public void injectMembers(MonitorManagerViewModel instance) {
    injectMonitorApi(instance, monitorApiProvider.get());
  }
}
