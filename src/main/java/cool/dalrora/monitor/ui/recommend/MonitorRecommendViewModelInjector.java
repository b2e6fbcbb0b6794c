/*
 * Fills the monitorApi field of an already-constructed MonitorRecommendViewModel according to
 * Dagger's MembersInjector contract, taking the value from the stored Provider and assigning it
 * through the static injectMonitorApi.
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
public final class MonitorRecommendViewModelInjector
    implements MembersInjector<MonitorRecommendViewModel> {
  public final Provider<MonitorApi> monitorApiProvider;

  public MonitorRecommendViewModelInjector(Provider<MonitorApi> monitorApiProvider) {
    this.monitorApiProvider = monitorApiProvider;
  }

  public static MembersInjector<MonitorRecommendViewModel> create(
      Provider<MonitorApi> monitorApiProvider) {
    return new MonitorRecommendViewModelInjector(monitorApiProvider);
  }

  @InjectedFieldSignature("cool.dalrora.monitor.ui.recommend.MonitorRecommendViewModel.monitorApi")
  public static void injectMonitorApi(MonitorRecommendViewModel instance, MonitorApi monitorApi) {
    instance.monitorApi = monitorApi;
  }

  @Override
  public void injectMembers(MonitorRecommendViewModel instance) {
    // If get() throws, the exception propagates and monitorApi keeps its previous value, since the
    // write happens only after the provider returns.
    injectMonitorApi(instance, monitorApiProvider.get());
  }
}
