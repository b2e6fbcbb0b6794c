/*
 * Gives a CategorySubscriptionVM its monitorApi after construction. injectMembers obtains the
 * value from the stored provider and delegates to the static injectMonitorApi, which writes the
 * field.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CategorySubscriptionVM_MembersInjector implements MembersInjector<CategorySubscriptionVM> {
  private final Provider<MonitorApi> monitorApiProvider;

  public CategorySubscriptionVM_MembersInjector(Provider<MonitorApi> monitorApiProvider) {
    this.monitorApiProvider = monitorApiProvider;
  }

  @Override
  public void injectMembers(CategorySubscriptionVM instance) {
    injectMonitorApi(instance, monitorApiProvider.get());
  }

  // Tagged with the target field's full name. The body stores the argument directly, so the field
  // must be reachable from this class, and nothing checks the value for null.
  @InjectedFieldSignature("cool.dalrora.monitor.ui.category.CategorySubscriptionVM.monitorApi")
  public static void injectMonitorApi(CategorySubscriptionVM instance, MonitorApi monitorApi) {
    instance.monitorApi = monitorApi;
  }
}
