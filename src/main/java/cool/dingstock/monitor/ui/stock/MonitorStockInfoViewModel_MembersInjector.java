/*
 * Dagger members injector that supplies the monitorApi field of a MonitorStockInfoViewModel once
 * the object exists. A MonitorApi provider is captured at construction. injectMembers asks it for
 * a value on every call and delegates the write to the static injectMonitorApi, so the setter is
 * the single place the field is assigned.
 */
package cool.dingstock.monitor.ui.stock;

import cool.dingstock.appbase.net.api.monitor.MonitorApi;

import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MonitorStockInfoViewModel_MembersInjector implements MembersInjector<MonitorStockInfoViewModel> {
  private final Provider<MonitorApi> monitorApiProvider;

  public MonitorStockInfoViewModel_MembersInjector(Provider<MonitorApi> monitorApiProvider) {
    this.monitorApiProvider = monitorApiProvider;
  }

  public static MembersInjector<MonitorStockInfoViewModel> create(Provider<MonitorApi> monitorApiProvider) {
    return new MonitorStockInfoViewModel_MembersInjector(monitorApiProvider);
  }

  @Override
  public void injectMembers(MonitorStockInfoViewModel instance) {
    // The provider is consulted each time rather than once, so repeated injection may hand out
    // different MonitorApi values.
    injectMonitorApi(instance, monitorApiProvider.get());
  }

  @InjectedFieldSignature("cool.dingstock.monitor.ui.stock.MonitorStockInfoViewModel.monitorApi")
  public static void injectMonitorApi(MonitorStockInfoViewModel instance, MonitorApi monitorApi) {
    // The field is set directly, with no null check and no guard against a value already being
    // present.
    instance.monitorApi = monitorApi;
  }
}
