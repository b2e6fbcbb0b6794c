/*
 * Injects the monitorApi field of a MonitorRecommendViewModel after construction. injectMembers
 * takes a MonitorApi from the held provider and passes it to the static injectMonitorApi, whose
 * only step is the field assignment.
 */
package cool.dalrora.monitor.ui.recommend;

import cool.dingstock.monitor.ui.recommend.MonitorRecommendViewModel;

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
public final class MonitorRecommendViewModel_MembersInjector implements MembersInjector<MonitorRecommendViewModel> {
  private final Provider<MonitorApi> monitorApiProvider;

  public MonitorRecommendViewModel_MembersInjector(Provider<MonitorApi> monitorApiProvider) {
    this.monitorApiProvider = monitorApiProvider;
  }

  @Override
  public void injectMembers(MonitorRecommendViewModel instance) {
    // The provider is called on every injection. Whether two view models share one MonitorApi
    // depends on what that provider returns on each get().
    injectMonitorApi(instance, monitorApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.monitor.ui.recommend.MonitorRecommendViewModel.monitorApi")
  public static void injectMonitorApi(MonitorRecommendViewModel instance, MonitorApi monitorApi) {
    instance.monitorApi = monitorApi;
  }
}
