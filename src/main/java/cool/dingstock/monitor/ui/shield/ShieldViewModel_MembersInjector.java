/*
 * Dagger members injector for ShieldViewModel that assigns its monitorApi field. The constructor
 * or create stores a MonitorApi provider. injectMembers then pulls one value per call and hands it
 * to the static setter. Calling the setter alone skips the provider entirely.
 */
package cool.dingstock.monitor.ui.shield;

import cool.dingstock.appbase.net.api.monitor.MonitorApi;

import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ShieldViewModel_MembersInjector implements MembersInjector<ShieldViewModel> {
  private final Provider<MonitorApi> monitorApiProvider;

  public ShieldViewModel_MembersInjector(Provider<MonitorApi> monitorApiProvider) {
    this.monitorApiProvider = monitorApiProvider;
  }

  public static MembersInjector<ShieldViewModel> create(Provider<MonitorApi> monitorApiProvider) {
    return new ShieldViewModel_MembersInjector(monitorApiProvider);
  }

  @Override
  public void injectMembers(ShieldViewModel instance) {
    // Each call to injectMembers queries the provider once and passes the result straight through.
    injectMonitorApi(instance, monitorApiProvider.get());
  }

  @InjectedFieldSignature("cool.dingstock.monitor.ui.shield.ShieldViewModel.monitorApi")
  public static void injectMonitorApi(ShieldViewModel instance, MonitorApi monitorApi) {
    // The assignment is unchecked, and it overwrites any value the field already held.
    instance.monitorApi = monitorApi;
  }
}
