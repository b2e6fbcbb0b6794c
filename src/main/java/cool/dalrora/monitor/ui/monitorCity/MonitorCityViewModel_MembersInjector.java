/*
 * Fills MonitorCityViewModel's monitorApi after construction. injectMembers takes one MonitorApi
 * from the stored provider, and the static injectMonitorApi assigns it to the field.
 */
package cool.dalrora.monitor.ui.monitorCity;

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
public final class MonitorCityViewModel_MembersInjector implements MembersInjector<MonitorCityViewModel> {
  private final Provider<MonitorApi> monitorApiProvider;

  public MonitorCityViewModel_MembersInjector(Provider<MonitorApi> monitorApiProvider) {
    this.monitorApiProvider = monitorApiProvider;
  }

  @Override
  public void injectMembers(MonitorCityViewModel instance) {
    // Each call draws a value from the provider again, so re-injecting an instance can replace its
    // monitorApi.
    injectMonitorApi(instance, monitorApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.monitor.ui.monitorCity.MonitorCityViewModel.monitorApi")
  public static void injectMonitorApi(MonitorCityViewModel instance, MonitorApi monitorApi) {
    instance.monitorApi = monitorApi;
  }
}
