/*
 * Gives a MonitorPriceInfoViewModel its monitorApi once built. injectMembers gets a MonitorApi
 * from the held provider and hands it to the static injectMonitorApi, which sets the field
 * directly.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MonitorPriceInfoViewModel_MembersInjector implements MembersInjector<MonitorPriceInfoViewModel> {
  private final Provider<MonitorApi> monitorApiProvider;

  public MonitorPriceInfoViewModel_MembersInjector(Provider<MonitorApi> monitorApiProvider) {
    this.monitorApiProvider = monitorApiProvider;
  }

  @Override
  public void injectMembers(MonitorPriceInfoViewModel instance) {
    injectMonitorApi(instance, monitorApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.monitor.ui.price.MonitorPriceInfoViewModel.monitorApi")
  public static void injectMonitorApi(MonitorPriceInfoViewModel instance, MonitorApi monitorApi) {
    instance.monitorApi = monitorApi;
  }
}
