/*
 * Populates the monitorApi field of a MonitorManagerViewModel after construction. injectMembers
 * gets the dependency from the stored provider, and the static injectMonitorApi writes it onto the
 * instance.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MonitorManagerViewModel_MembersInjector implements MembersInjector<MonitorManagerViewModel> {
  private final Provider<MonitorApi> monitorApiProvider;

  public MonitorManagerViewModel_MembersInjector(Provider<MonitorApi> monitorApiProvider) {
    this.monitorApiProvider = monitorApiProvider;
  }

  @Override
  public void injectMembers(MonitorManagerViewModel instance) {
    // The value is fetched at injection time rather than when the injector is built, so the
    // provider must be able to produce a MonitorApi when this runs.
    injectMonitorApi(instance, monitorApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.monitor.ui.manager.MonitorManagerViewModel.monitorApi")
  public static void injectMonitorApi(MonitorManagerViewModel instance, MonitorApi monitorApi) {
    instance.monitorApi = monitorApi;
  }
}
