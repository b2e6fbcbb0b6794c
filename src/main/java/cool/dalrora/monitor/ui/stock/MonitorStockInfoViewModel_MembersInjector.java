/*
 * Fills MonitorStockInfoViewModel.monitorApi on an existing instance. create or the constructor
 * stores a provider, and each injectMembers call reads it and hands the result to
 * injectMonitorApi.
 */
package cool.dalrora.monitor.ui.stock;

import cool.dingstock.monitor.ui.stock.MonitorStockInfoViewModel;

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
public final class MonitorStockInfoViewModel_MembersInjector implements MembersInjector<MonitorStockInfoViewModel> {
  // Holds the provider rather than a MonitorApi, so nothing is fetched until injection.
  public final Provider<MonitorApi> monitorApiProvider;

  public MonitorStockInfoViewModel_MembersInjector(Provider<MonitorApi> monitorApiProvider) {
    this.monitorApiProvider = monitorApiProvider;
  }

  public static MembersInjector<MonitorStockInfoViewModel> create(
      Provider<MonitorApi> monitorApiProvider) {
    return new MonitorStockInfoViewModel_MembersInjector(monitorApiProvider);
  }

  @Override
  public void injectMembers(MonitorStockInfoViewModel instance) {
    // One provider read per call, so injecting the same instance twice reads the provider twice.
    injectMonitorApi(instance, monitorApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.monitor.ui.stock.MonitorStockInfoViewModel.monitorApi")
  public static void injectMonitorApi(MonitorStockInfoViewModel instance, MonitorApi monitorApi) {
    // Can be called on its own when a MonitorApi is already in hand. It only assigns.
    instance.monitorApi = monitorApi;
  }
}
