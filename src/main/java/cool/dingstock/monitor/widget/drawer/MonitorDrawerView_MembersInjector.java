/*
 * Dagger members injector that sets the api field of a MonitorDrawerView. A stored MonitorApi
 * provider is asked for a value on each injectMembers call, and that value is passed to the static
 * injectApi for a direct field write.
 */
package cool.dingstock.monitor.widget.drawer;

import cool.dingstock.appbase.net.api.monitor.MonitorApi;

import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MonitorDrawerView_MembersInjector implements MembersInjector<MonitorDrawerView> {
  private final Provider<MonitorApi> apiProvider;

  public MonitorDrawerView_MembersInjector(Provider<MonitorApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<MonitorDrawerView> create(Provider<MonitorApi> apiProvider) {
    return new MonitorDrawerView_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(MonitorDrawerView instance) {
    // A new provider lookup happens per call, so repeated injection can replace the earlier value.
    injectApi(instance, apiProvider.get());
  }

  @InjectedFieldSignature("cool.dingstock.monitor.widget.drawer.MonitorDrawerView.api")
  public static void injectApi(MonitorDrawerView instance, MonitorApi api) {
    // The assignment is unchecked and accepts null.
    instance.api = api;
  }
}
