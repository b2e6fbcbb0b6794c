/*
 * Dagger members injector that fills the monitorApi field of an existing SettingRuleViewModel. The
 * MonitorApi provider is stored when the injector is built. injectMembers then fetches one value
 * from it and routes it through the static injectMonitorApi, which can also be called alone to set
 * the field by hand.
 */
package cool.dingstock.monitor.ui.rule;

import cool.dingstock.appbase.net.api.monitor.MonitorApi;

import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SettingRuleViewModel_MembersInjector implements MembersInjector<SettingRuleViewModel> {
  private final Provider<MonitorApi> monitorApiProvider;

  public SettingRuleViewModel_MembersInjector(Provider<MonitorApi> monitorApiProvider) {
    this.monitorApiProvider = monitorApiProvider;
  }

  public static MembersInjector<SettingRuleViewModel> create(Provider<MonitorApi> monitorApiProvider) {
    return new SettingRuleViewModel_MembersInjector(monitorApiProvider);
  }

  @Override
  public void injectMembers(SettingRuleViewModel instance) {
    // A fresh get happens on each injection, so the provider's own binding decides whether
    // instances share one MonitorApi.
    injectMonitorApi(instance, monitorApiProvider.get());
  }

  @InjectedFieldSignature("cool.dingstock.monitor.ui.rule.SettingRuleViewModel.monitorApi")
  public static void injectMonitorApi(SettingRuleViewModel instance, MonitorApi monitorApi) {
    // The field is written as given, so a null argument leaves it null.
    instance.monitorApi = monitorApi;
  }
}
