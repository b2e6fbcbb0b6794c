/*
 * Dagger members injector that sets the monitorApi field of a SelectChannelViewModule after the
 * object has been built. It keeps one MonitorApi provider, given through create or the
 * constructor. On each injectMembers call it asks that provider for a value and passes it to the
 * static setter, which writes the field directly.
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
public final class SelectChannelViewModule_MembersInjector implements MembersInjector<SelectChannelViewModule> {
  private final Provider<MonitorApi> monitorApiProvider;

  public SelectChannelViewModule_MembersInjector(Provider<MonitorApi> monitorApiProvider) {
    this.monitorApiProvider = monitorApiProvider;
  }

  public static MembersInjector<SelectChannelViewModule> create(Provider<MonitorApi> monitorApiProvider) {
    return new SelectChannelViewModule_MembersInjector(monitorApiProvider);
  }

  @Override
  public void injectMembers(SelectChannelViewModule instance) {
    // The provider is asked again on every call, so each injected instance gets whatever the
    // provider yields at that moment.
    injectMonitorApi(instance, monitorApiProvider.get());
  }

  @InjectedFieldSignature("cool.dingstock.monitor.ui.rule.SelectChannelViewModule.monitorApi")
  public static void injectMonitorApi(SelectChannelViewModule instance, MonitorApi monitorApi) {
    // This is a direct field write with no null check, so the target field must be visible from
    // this package.
    instance.monitorApi = monitorApi;
  }
}
