/*
 * Sets the monitorApi field of an existing MonitorCityViewModel through Dagger's MembersInjector
 * contract, drawing the value from the stored Provider and routing it through the static
 * injectMonitorApi.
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
public final class MonitorCityViewModelInjector implements MembersInjector<MonitorCityViewModel> {
  public final Provider<MonitorApi> monitorApiProvider;

  public MonitorCityViewModelInjector(Provider<MonitorApi> monitorApiProvider) {
    this.monitorApiProvider = monitorApiProvider;
  }

  public static MembersInjector<MonitorCityViewModel> create(
      Provider<MonitorApi> monitorApiProvider) {
    return new MonitorCityViewModelInjector(monitorApiProvider);
  }

  /**
   * The method is static, so it can be called without an injector instance, for example when a
   * MonitorApi is already in hand; it writes the field unconditionally.
   */
  @InjectedFieldSignature("cool.dalrora.monitor.ui.monitorCity.MonitorCityViewModel.monitorApi")
  public static void injectMonitorApi(MonitorCityViewModel instance, MonitorApi monitorApi) {
    instance.monitorApi = monitorApi;
  }

  @Override
  public void injectMembers(MonitorCityViewModel instance) {
    injectMonitorApi(instance, monitorApiProvider.get());
  }
}
