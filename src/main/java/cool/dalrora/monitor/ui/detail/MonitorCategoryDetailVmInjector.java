/*
 * Sets the api field of an existing MonitorCategoryDetailVM under Dagger's MembersInjector
 * contract. Each injectMembers call obtains one MonitorApi from the stored Provider and writes it
 * through the static injectApi.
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
public final class MonitorCategoryDetailVmInjector
    implements MembersInjector<MonitorCategoryDetailVM> {
  public final Provider<MonitorApi> monitorApiProvider;

  public MonitorCategoryDetailVmInjector(Provider<MonitorApi> monitorApiProvider) {
    this.monitorApiProvider = monitorApiProvider;
  }

  public static MembersInjector<MonitorCategoryDetailVM> create(
      Provider<MonitorApi> monitorApiProvider) {
    return new MonitorCategoryDetailVmInjector(monitorApiProvider);
  }

  @InjectedFieldSignature("cool.dalrora.monitor.ui.detail.MonitorCategoryDetailVM.api")
  public static void injectApi(MonitorCategoryDetailVM instance, MonitorApi api) {
    // The field must be visible from this package for the direct write, and any value passed, null
    // included, replaces the old one.
    instance.api = api;
  }

  @Override
  public void injectMembers(MonitorCategoryDetailVM instance) {
    injectApi(instance, monitorApiProvider.get());
  }
}
