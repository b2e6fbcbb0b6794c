/*
 * Dagger members injector that fills the monitorApi field of a BaseMonitorViewHolder after it has
 * been constructed. The MonitorApi provider held here is queried on each injectMembers call. The
 * result goes to the static injectMonitorApi, which performs the only write to that field in this
 * class.
 */
package cool.dingstock.monitor.ui.viewmodel;

import cool.dingstock.appbase.net.api.monitor.MonitorApi;

import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BaseMonitorViewHolder_MembersInjector implements MembersInjector<BaseMonitorViewHolder> {
  private final Provider<MonitorApi> monitorApiProvider;

  public BaseMonitorViewHolder_MembersInjector(Provider<MonitorApi> monitorApiProvider) {
    this.monitorApiProvider = monitorApiProvider;
  }

  public static MembersInjector<BaseMonitorViewHolder> create(Provider<MonitorApi> monitorApiProvider) {
    return new BaseMonitorViewHolder_MembersInjector(monitorApiProvider);
  }

  @Override
  public void injectMembers(BaseMonitorViewHolder instance) {
    // The provider is asked afresh per holder injected, so whether holders share one API object
    // depends on the provider.
    injectMonitorApi(instance, monitorApiProvider.get());
  }

  @InjectedFieldSignature("cool.dingstock.monitor.ui.viewmodel.BaseMonitorViewHolder.monitorApi")
  public static void injectMonitorApi(BaseMonitorViewHolder instance, MonitorApi monitorApi) {
    // The value is written directly and unchecked, so the field must not be private.
    instance.monitorApi = monitorApi;
  }
}
