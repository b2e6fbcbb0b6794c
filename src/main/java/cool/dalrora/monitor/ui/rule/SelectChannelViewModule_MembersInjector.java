/*
 * Sets the monitorApi field on a SelectChannelViewModule instance, reading the stored provider
 * whenever injectMembers is called.
 */
package cool.dalrora.monitor.ui.rule;

import cool.dingstock.monitor.ui.rule.SelectChannelViewModule;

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
public final class SelectChannelViewModule_MembersInjector implements MembersInjector<SelectChannelViewModule> {
  // Assigned once in the constructor and read only in injectMembers.
  public final Provider<MonitorApi> monitorApiProvider;

  public SelectChannelViewModule_MembersInjector(Provider<MonitorApi> monitorApiProvider) {
    this.monitorApiProvider = monitorApiProvider;
  }

  public static MembersInjector<SelectChannelViewModule> create(
      Provider<MonitorApi> monitorApiProvider) {
    return new SelectChannelViewModule_MembersInjector(monitorApiProvider);
  }

  @Override
  public void injectMembers(SelectChannelViewModule instance) {
    // The provider lookup happens here rather than in the setter, so injectMonitorApi itself never
    // touches the provider.
    injectMonitorApi(instance, monitorApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.monitor.ui.rule.SelectChannelViewModule.monitorApi")
  public static void injectMonitorApi(SelectChannelViewModule instance, MonitorApi monitorApi) {
    // Overwrites any earlier value, and passing null leaves the field null.
    instance.monitorApi = monitorApi;
  }
}
