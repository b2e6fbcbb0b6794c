/*
 * Dagger members injector that sets the monitorApi field of a MonitorTopicViewModel. It stores a
 * MonitorApi provider passed to create or the constructor. Each injectMembers call takes one value
 * from that provider and hands it to the static setter, which can also be used on its own to place
 * a chosen MonitorApi.
 */
package cool.dingstock.monitor.ui.topic;

import cool.dingstock.appbase.net.api.monitor.MonitorApi;

import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MonitorTopicViewModel_MembersInjector implements MembersInjector<MonitorTopicViewModel> {
  private final Provider<MonitorApi> monitorApiProvider;

  public MonitorTopicViewModel_MembersInjector(Provider<MonitorApi> monitorApiProvider) {
    this.monitorApiProvider = monitorApiProvider;
  }

  public static MembersInjector<MonitorTopicViewModel> create(Provider<MonitorApi> monitorApiProvider) {
    return new MonitorTopicViewModel_MembersInjector(monitorApiProvider);
  }

  @Override
  public void injectMembers(MonitorTopicViewModel instance) {
    // One provider lookup happens per injection; if get throws, the field keeps its previous
    // value.
    injectMonitorApi(instance, monitorApiProvider.get());
  }

  @InjectedFieldSignature("cool.dingstock.monitor.ui.topic.MonitorTopicViewModel.monitorApi")
  public static void injectMonitorApi(MonitorTopicViewModel instance, MonitorApi monitorApi) {
    // This is a plain assignment that accepts null and replaces any earlier value.
    instance.monitorApi = monitorApi;
  }
}
