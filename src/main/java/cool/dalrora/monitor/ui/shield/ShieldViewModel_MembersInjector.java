/*
 * Writes a MonitorApi into ShieldViewModel's monitorApi field. injectMembers reads the held
 * provider and passes the value to the static setter that does the assignment.
 */
package cool.dalrora.monitor.ui.shield;

import cool.dingstock.monitor.ui.shield.ShieldViewModel;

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
public final class ShieldViewModel_MembersInjector implements MembersInjector<ShieldViewModel> {
  // Set once by the constructor, so the injector stays bound to one provider.
  public final Provider<MonitorApi> monitorApiProvider;

  public ShieldViewModel_MembersInjector(Provider<MonitorApi> monitorApiProvider) {
    this.monitorApiProvider = monitorApiProvider;
  }

  public static MembersInjector<ShieldViewModel> create(Provider<MonitorApi> monitorApiProvider) {
    return new ShieldViewModel_MembersInjector(monitorApiProvider);
  }

  @Override
  public void injectMembers(ShieldViewModel instance) {
    // If get() throws, the exception propagates and monitorApi keeps its previous value.
    injectMonitorApi(instance, monitorApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.monitor.ui.shield.ShieldViewModel.monitorApi")
  public static void injectMonitorApi(ShieldViewModel instance, MonitorApi monitorApi) {
    // Repeated calls simply replace the field.
    instance.monitorApi = monitorApi;
  }
}
