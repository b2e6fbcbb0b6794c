/*
 * Injects a MonitorApi into the monitorApi field of an existing MonitorPriceInfoViewModel. Each
 * injectMembers call obtains one value from the stored Provider and passes it to the static
 * injectMonitorApi, which assigns it.
 */
package cool.dalrora.monitor.ui.price;

import cool.dingstock.monitor.ui.price.MonitorPriceInfoViewModel;

import cool.dingstock.appbase.net.api.monitor.MonitorApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MonitorPriceInfoViewModelInjector
    implements MembersInjector<MonitorPriceInfoViewModel> {
  /**
   * The field is final and set once in the constructor; every injection queries it again rather
   * than caching the first value here.
   */
  public final Provider<MonitorApi> monitorApiProvider;

  public MonitorPriceInfoViewModelInjector(Provider<MonitorApi> monitorApiProvider) {
    this.monitorApiProvider = monitorApiProvider;
  }

  public static MembersInjector<MonitorPriceInfoViewModel> create(
      Provider<MonitorApi> monitorApiProvider) {
    return new MonitorPriceInfoViewModelInjector(monitorApiProvider);
  }

  @InjectedFieldSignature("cool.dalrora.monitor.ui.price.MonitorPriceInfoViewModel.monitorApi")
  public static void injectMonitorApi(MonitorPriceInfoViewModel instance, MonitorApi monitorApi) {
    instance.monitorApi = monitorApi;
  }

  @Override
  public void injectMembers(MonitorPriceInfoViewModel instance) {
    injectMonitorApi(instance, monitorApiProvider.get());
  }
}
