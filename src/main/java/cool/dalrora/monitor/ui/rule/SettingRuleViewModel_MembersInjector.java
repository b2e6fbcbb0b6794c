/*
 * Assigns a MonitorApi to SettingRuleViewModel.monitorApi after construction, taking it from the
 * provider passed in through create or the constructor.
 */
package cool.dalrora.monitor.ui.rule;

import cool.dingstock.monitor.ui.rule.SettingRuleViewModel;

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
public final class SettingRuleViewModel_MembersInjector implements MembersInjector<SettingRuleViewModel> {
  // Not queried until injectMembers runs, so at construction time the provider does not yet need
  // to be able to supply a value.
  public final Provider<MonitorApi> monitorApiProvider;

  public SettingRuleViewModel_MembersInjector(Provider<MonitorApi> monitorApiProvider) {
    this.monitorApiProvider = monitorApiProvider;
  }

  public static MembersInjector<SettingRuleViewModel> create(
      Provider<MonitorApi> monitorApiProvider) {
    return new SettingRuleViewModel_MembersInjector(monitorApiProvider);
  }

  @Override
  public void injectMembers(SettingRuleViewModel instance) {
    // The only place the provider is read, with one get() per injection.
    injectMonitorApi(instance, monitorApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.monitor.ui.rule.SettingRuleViewModel.monitorApi")
  public static void injectMonitorApi(SettingRuleViewModel instance, MonitorApi monitorApi) {
    // Direct field write with no checks and no return value.
    instance.monitorApi = monitorApi;
  }
}
