/*
 * Injects a MonitorApi into the api field of an existing MonitorLogViewModel. injectMembers
 * fetches it from the stored Provider and delegates the assignment to the static injectApi.
 */
package cool.dalrora.monitor.ui.log;

import cool.dingstock.monitor.ui.log.MonitorLogViewModel;

import cool.dingstock.appbase.net.api.monitor.MonitorApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MonitorLogViewModelInjector implements MembersInjector<MonitorLogViewModel> {
  public final Provider<MonitorApi> monitorApiProvider;

  public MonitorLogViewModelInjector(Provider<MonitorApi> monitorApiProvider) {
    this.monitorApiProvider = monitorApiProvider;
  }

  public static MembersInjector<MonitorLogViewModel> create(
      Provider<MonitorApi> monitorApiProvider) {
    return new MonitorLogViewModelInjector(monitorApiProvider);
  }

  @InjectedFieldSignature("cool.dalrora.monitor.ui.log.MonitorLogViewModel.api")
  public static void injectApi(MonitorLogViewModel instance, MonitorApi api) {
    instance.api = api;
  }

  @Override
  public void injectMembers(MonitorLogViewModel instance) {
    // Each call fetches anew from the provider, so re-injecting the same instance replaces api
    // with whatever the provider returns at that time.
    injectApi(instance, monitorApiProvider.get());
  }
}
