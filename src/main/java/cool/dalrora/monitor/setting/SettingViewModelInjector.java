/*
 * Sets the monitorApi field of an existing SettingViewModel under Dagger's MembersInjector
 * contract, routing the value from the stored Provider through the static injectMonitorApi helper.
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
public final class SettingViewModelInjector implements MembersInjector<SettingViewModel> {
  public final Provider<MonitorApi> monitorApiProvider;

  public SettingViewModelInjector(Provider<MonitorApi> monitorApiProvider) {
    this.monitorApiProvider = monitorApiProvider;
  }

  public static MembersInjector<SettingViewModel> create(Provider<MonitorApi> monitorApiProvider) {
    return new SettingViewModelInjector(monitorApiProvider);
  }

  @InjectedFieldSignature("cool.dalrora.monitor.setting.SettingViewModel.monitorApi")
  public static void injectMonitorApi(SettingViewModel instance, MonitorApi monitorApi) {
    // This is a plain field write with no null check: whatever value is passed, including null,
    // replaces the field's current value, so injecting twice overwrites the first.
    instance.monitorApi = monitorApi;
  }

  @Override
  public void injectMembers(SettingViewModel instance) {
    injectMonitorApi(instance, monitorApiProvider.get());
  }
}
