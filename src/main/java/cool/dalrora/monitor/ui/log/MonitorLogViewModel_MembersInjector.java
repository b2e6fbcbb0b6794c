/*
 * Sets a MonitorLogViewModel's api field after the object is created. injectMembers takes a
 * MonitorApi from the held provider and passes it to the static injectApi for the assignment.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MonitorLogViewModel_MembersInjector implements MembersInjector<MonitorLogViewModel> {
  // Set once in the constructor and read on every injection. Its get() decides whether instances
  // end up sharing one MonitorApi.
  private final Provider<MonitorApi> monitorApiProvider;

  public MonitorLogViewModel_MembersInjector(Provider<MonitorApi> monitorApiProvider) {
    this.monitorApiProvider = monitorApiProvider;
  }

  @Override
  public void injectMembers(MonitorLogViewModel instance) {
    injectApi(instance, monitorApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.monitor.ui.log.MonitorLogViewModel.api")
  public static void injectApi(MonitorLogViewModel instance, MonitorApi api) {
    instance.api = api;
  }
}
