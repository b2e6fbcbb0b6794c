package cool.dingstock.monitor.ui.topic;

import cool.dingstock.appbase.net.api.monitor.MonitorApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MonitorTopicViewModel_MembersInjector implements MembersInjector<MonitorTopicViewModel> {
  /**
   * Overwrites any earlier value, so calling it twice leaves the second MonitorApi in the field.
   */
  @InjectedFieldSignature("cool.dingstock.monitor.ui.topic.MonitorTopicViewModel.monitorApi")
  public static void injectMonitorApi(MonitorTopicViewModel instance, MonitorApi monitorApi) {
    instance.monitorApi = monitorApi;
  }
}
