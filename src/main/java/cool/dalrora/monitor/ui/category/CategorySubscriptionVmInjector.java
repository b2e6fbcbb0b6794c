/*
 * Injects a MonitorApi into the monitorApi field of an already-constructed CategorySubscriptionVM.
 * injectMembers asks the stored Provider for a value and delegates the write to the static
 * injectMonitorApi.
 */
package cool.dalrora.monitor.ui.category;

import cool.dingstock.monitor.ui.category.CategorySubscriptionVM;

import cool.dingstock.appbase.net.api.monitor.MonitorApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CategorySubscriptionVmInjector
    implements MembersInjector<CategorySubscriptionVM> {
  public final Provider<MonitorApi> monitorApiProvider;

  public CategorySubscriptionVmInjector(Provider<MonitorApi> monitorApiProvider) {
    this.monitorApiProvider = monitorApiProvider;
  }

  public static MembersInjector<CategorySubscriptionVM> create(
      Provider<MonitorApi> monitorApiProvider) {
    return new CategorySubscriptionVmInjector(monitorApiProvider);
  }

  /**
   * The annotation names the exact field this method writes, so renaming or moving
   * CategorySubscriptionVM.monitorApi means this string and the assignment below must change
   * together.
   */
  @InjectedFieldSignature("cool.dalrora.monitor.ui.category.CategorySubscriptionVM.monitorApi")
  public static void injectMonitorApi(CategorySubscriptionVM instance, MonitorApi monitorApi) {
    instance.monitorApi = monitorApi;
  }

  @Override
  public void injectMembers(CategorySubscriptionVM instance) {
    injectMonitorApi(instance, monitorApiProvider.get());
  }
}
