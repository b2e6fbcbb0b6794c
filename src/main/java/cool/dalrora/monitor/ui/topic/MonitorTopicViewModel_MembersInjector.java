/*
 * Gives MonitorTopicViewModel its MonitorApi after construction by reading the stored provider
 * inside injectMembers and assigning the result to the monitorApi field.
 */
package cool.dalrora.monitor.ui.topic;

import cool.dingstock.monitor.ui.topic.MonitorTopicViewModel;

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
public final class MonitorTopicViewModel_MembersInjector implements MembersInjector<MonitorTopicViewModel> {
  // Final and set only in the constructor, which create also uses.
  public final Provider<MonitorApi> monitorApiProvider;

  public MonitorTopicViewModel_MembersInjector(Provider<MonitorApi> monitorApiProvider) {
    this.monitorApiProvider = monitorApiProvider;
  }

  public static MembersInjector<MonitorTopicViewModel> create(
      Provider<MonitorApi> monitorApiProvider) {
    return new MonitorTopicViewModel_MembersInjector(monitorApiProvider);
  }

  @Override
  public void injectMembers(MonitorTopicViewModel instance) {
    // The instance is not checked. A null instance fails at the field write in injectMonitorApi,
    // after get() has already run.
    injectMonitorApi(instance, monitorApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.monitor.ui.topic.MonitorTopicViewModel.monitorApi")
  public static void injectMonitorApi(MonitorTopicViewModel instance, MonitorApi monitorApi) {
    // The assignment replaces any earlier MonitorApi.
    instance.monitorApi = monitorApi;
  }
}
