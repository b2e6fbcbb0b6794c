/*
 * Supplies RaffleFragmentListViewModel with its three API clients after construction.
 * injectMembers asks each provider for a value and hands it to a matching static setter, which
 * writes the field. The setters do not depend on each other, so any one field can also be set
 * alone.
 */
package cool.dalrora.monitor.ui.regoin.list;

import cool.dingstock.monitor.ui.regoin.list.RaffleFragmentListViewModel;

import cool.dingstock.appbase.net.api.calendar.CalendarApi;
import cool.dingstock.appbase.net.api.common.CommonApi;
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
public final class RaffleFragmentListViewModel_MembersInjector implements MembersInjector<RaffleFragmentListViewModel> {
  // The three providers are stored as given and only queried inside injectMembers, so building the
  // injector fetches no API objects.
  public final Provider<MonitorApi> monitorApiProvider;

  public final Provider<CommonApi> commonApiProvider;

  public final Provider<CalendarApi> calendarApiProvider;

  public RaffleFragmentListViewModel_MembersInjector(Provider<MonitorApi> monitorApiProvider,
      Provider<CommonApi> commonApiProvider, Provider<CalendarApi> calendarApiProvider) {
    this.monitorApiProvider = monitorApiProvider;
    this.commonApiProvider = commonApiProvider;
    this.calendarApiProvider = calendarApiProvider;
  }

  public static MembersInjector<RaffleFragmentListViewModel> create(
      Provider<MonitorApi> monitorApiProvider, Provider<CommonApi> commonApiProvider,
      Provider<CalendarApi> calendarApiProvider) {
    // Same result as calling the constructor, with a static entry point for code that assembles
    // injectors.
    return new RaffleFragmentListViewModel_MembersInjector(monitorApiProvider, commonApiProvider, calendarApiProvider);
  }

  @Override
  public void injectMembers(RaffleFragmentListViewModel instance) {
    // Fields are filled in the fixed order monitorApi, commonApi, calendarApi. If one provider's
    // get() throws, the exception propagates and the later fields stay unset.
    injectMonitorApi(instance, monitorApiProvider.get());
    injectCommonApi(instance, commonApiProvider.get());
    injectCalendarApi(instance, calendarApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.monitor.ui.regoin.list.RaffleFragmentListViewModel.monitorApi")
  public static void injectMonitorApi(RaffleFragmentListViewModel instance,
      MonitorApi monitorApi) {
    // Each setter overwrites its field unconditionally, and a null argument simply stores null.
    instance.monitorApi = monitorApi;
  }

  @InjectedFieldSignature("cool.dalrora.monitor.ui.regoin.list.RaffleFragmentListViewModel.commonApi")
  public static void injectCommonApi(RaffleFragmentListViewModel instance, CommonApi commonApi) {
    instance.commonApi = commonApi;
  }

  @InjectedFieldSignature("cool.dalrora.monitor.ui.regoin.list.RaffleFragmentListViewModel.calendarApi")
  public static void injectCalendarApi(RaffleFragmentListViewModel instance,
      CalendarApi calendarApi) {
    instance.calendarApi = calendarApi;
  }
}
