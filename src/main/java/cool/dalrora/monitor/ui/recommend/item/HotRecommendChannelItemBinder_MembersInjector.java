/*
 * Fills the monitorApi field of an already-built HotRecommendChannelItemBinder, taking a
 * MonitorApi from the held provider each time injectMembers runs.
 */
package cool.dalrora.monitor.ui.recommend.item;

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
public final class HotRecommendChannelItemBinder_MembersInjector implements MembersInjector<HotRecommendChannelItemBinder> {
  // Only read inside injectMembers, so nothing is fetched from it when the injector is
  // constructed.
  public final Provider<MonitorApi> monitorApiProvider;

  public HotRecommendChannelItemBinder_MembersInjector(Provider<MonitorApi> monitorApiProvider) {
    this.monitorApiProvider = monitorApiProvider;
  }

  public static MembersInjector<HotRecommendChannelItemBinder> create(
      Provider<MonitorApi> monitorApiProvider) {
    return new HotRecommendChannelItemBinder_MembersInjector(monitorApiProvider);
  }

  @Override
  public void injectMembers(HotRecommendChannelItemBinder instance) {
    // Delegates to the static setter, so code that already holds a MonitorApi can call
    // injectMonitorApi directly and skip the provider.
    injectMonitorApi(instance, monitorApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.monitor.ui.recommend.item.HotRecommendChannelItemBinder.monitorApi")
  public static void injectMonitorApi(HotRecommendChannelItemBinder instance,
      MonitorApi monitorApi) {
    // Plain field write, so monitorApi must be visible from this package, and a second injection
    // overwrites the first value.
    instance.monitorApi = monitorApi;
  }
}
