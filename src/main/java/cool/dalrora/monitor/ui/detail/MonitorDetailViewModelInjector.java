/*
 * Fills MonitorDetailViewModel's api and calendarApi fields after the object exists, following
 * Dagger's MembersInjector contract. Each injectMembers call pulls one value from each of the two
 * stored providers. It passes them to the static setters injectApi and injectCalendarApi, which
 * perform the direct field writes.
 */
package cool.dalrora.monitor.ui.detail;

import cool.dingstock.monitor.ui.detail.MonitorDetailViewModel;

import cool.dingstock.appbase.net.api.calendar.CalendarApi;
import cool.dingstock.appbase.net.api.monitor.MonitorApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MonitorDetailViewModelInjector implements MembersInjector<MonitorDetailViewModel> {
  /**
   * Both providers are held for the injector's lifetime and queried only inside injectMembers,
   * never at construction.
   */
  public final Provider<MonitorApi> monitorApiProvider;

  public final Provider<CalendarApi> calendarApiProvider;

  public MonitorDetailViewModelInjector(
      Provider<MonitorApi> monitorApiProvider, Provider<CalendarApi> calendarApiProvider) {
    this.monitorApiProvider = monitorApiProvider;
    this.calendarApiProvider = calendarApiProvider;
  }

  @Override
  public void injectMembers(MonitorDetailViewModel instance) {
    injectApi(instance, monitorApiProvider.get());
    // This runs after api is already assigned, so if this get() throws, the instance keeps the new
    // api and its old calendarApi.
    injectCalendarApi(instance, calendarApiProvider.get());
  }

  public static MembersInjector<MonitorDetailViewModel> create(
      Provider<MonitorApi> monitorApiProvider, Provider<CalendarApi> calendarApiProvider) {
    return new MonitorDetailViewModelInjector(monitorApiProvider, calendarApiProvider);
  }

  @InjectedFieldSignature("cool.dalrora.monitor.ui.detail.MonitorDetailViewModel.api")
  public static void injectApi(MonitorDetailViewModel instance, MonitorApi api) {
    instance.api = api;
  }

  @InjectedFieldSignature("cool.dalrora.monitor.ui.detail.MonitorDetailViewModel.calendarApi")
  public static void injectCalendarApi(MonitorDetailViewModel instance, CalendarApi calendarApi) {
    instance.calendarApi = calendarApi;
  }
}
