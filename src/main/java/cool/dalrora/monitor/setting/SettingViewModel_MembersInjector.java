/*
 * Supplies SettingViewModel's monitorApi once the object exists. injectMembers takes a MonitorApi
 * from the held provider and sends it through the static injectMonitorApi, which assigns it to the
 * field.
 */
package cool.dalrora.monitor.setting;

import cool.dingstock.monitor.setting.SettingViewModel;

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
public final class SettingViewModel_MembersInjector implements MembersInjector<SettingViewModel> {
  private final Provider<MonitorApi> monitorApiProvider;

  public SettingViewModel_MembersInjector(Provider<MonitorApi> monitorApiProvider) {
    this.monitorApiProvider = monitorApiProvider;
  }

  @Override
  public void injectMembers(SettingViewModel instance) {
    // get() runs on each injection, so two injected instances share one MonitorApi only if the
    // provider returns the same object each time.
    injectMonitorApi(instance, monitorApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.monitor.setting.SettingViewModel.monitorApi")
  public static void injectMonitorApi(SettingViewModel instance, MonitorApi monitorApi) {
    instance.monitorApi = monitorApi;
  }
}
