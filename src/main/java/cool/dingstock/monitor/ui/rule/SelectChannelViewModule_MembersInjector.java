package cool.dingstock.monitor.ui.rule;

import cool.dingstock.appbase.net.api.monitor.MonitorApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SelectChannelViewModule_MembersInjector implements MembersInjector<SelectChannelViewModule> {
  /**
   * Assigns the field directly, so monitorApi must stay non-private and cannot be used inside the
   * constructor.
   */
  @InjectedFieldSignature("cool.dingstock.monitor.ui.rule.SelectChannelViewModule.monitorApi")
  public static void injectMonitorApi(SelectChannelViewModule instance, MonitorApi monitorApi) {
    instance.monitorApi = monitorApi;
  }
}
