/*
 * Injects a MonitorApi into RegionRaffleCommonViewModel's field named api, reading the held
 * provider on every injectMembers call.
 */
package cool.dalrora.monitor.ui.regoin.tab;

import cool.dingstock.monitor.ui.regoin.tab.RegionRaffleCommonViewModel;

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
public final class RegionRaffleCommonViewModel_MembersInjector implements MembersInjector<RegionRaffleCommonViewModel> {
  // Kept for the injector's lifetime. get() is only invoked inside injectMembers.
  public final Provider<MonitorApi> monitorApiProvider;

  public RegionRaffleCommonViewModel_MembersInjector(Provider<MonitorApi> monitorApiProvider) {
    this.monitorApiProvider = monitorApiProvider;
  }

  public static MembersInjector<RegionRaffleCommonViewModel> create(
      Provider<MonitorApi> monitorApiProvider) {
    return new RegionRaffleCommonViewModel_MembersInjector(monitorApiProvider);
  }

  @Override
  public void injectMembers(RegionRaffleCommonViewModel instance) {
    // The target field is api rather than monitorApi, so the setter is named after the field, not
    // the type.
    injectApi(instance, monitorApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.monitor.ui.regoin.tab.RegionRaffleCommonViewModel.api")
  public static void injectApi(RegionRaffleCommonViewModel instance, MonitorApi api) {
    // Direct assignment needs api to be reachable from this package, and a later injection
    // replaces the earlier value.
    instance.api = api;
  }
}
