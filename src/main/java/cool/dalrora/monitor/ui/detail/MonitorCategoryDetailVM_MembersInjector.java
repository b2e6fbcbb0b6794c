/*
 * Assigns the api field of a MonitorCategoryDetailVM after construction. injectMembers fetches one
 * MonitorApi from the stored provider, and the static injectApi performs the bare assignment.
 */
package cool.dalrora.monitor.ui.detail;

import cool.dingstock.monitor.ui.detail.MonitorCategoryDetailVM;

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
public final class MonitorCategoryDetailVM_MembersInjector implements MembersInjector<MonitorCategoryDetailVM> {
  private final Provider<MonitorApi> monitorApiProvider;

  public MonitorCategoryDetailVM_MembersInjector(Provider<MonitorApi> monitorApiProvider) {
    this.monitorApiProvider = monitorApiProvider;
  }

  @Override
  public void injectMembers(MonitorCategoryDetailVM instance) {
    // The provider is queried afresh on each call. Injecting the same instance twice overwrites
    // api with whatever the second get() returns.
    injectApi(instance, monitorApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.monitor.ui.detail.MonitorCategoryDetailVM.api")
  public static void injectApi(MonitorCategoryDetailVM instance, MonitorApi api) {
    instance.api = api;
  }
}
