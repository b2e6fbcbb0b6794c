/*
 * Gives a MonitorDetailViewModel its two service fields after construction. injectMembers asks
 * each held provider for its value, a MonitorApi and then a CalendarApi, and passes each value to
 * a separate static setter that writes the matching field.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MonitorDetailViewModel_MembersInjector implements MembersInjector<MonitorDetailViewModel> {
  private final Provider<MonitorApi> monitorApiProvider;

  private final Provider<CalendarApi> calendarApiProvider;

  public MonitorDetailViewModel_MembersInjector(Provider<MonitorApi> monitorApiProvider,
      Provider<CalendarApi> calendarApiProvider) {
    this.monitorApiProvider = monitorApiProvider;
    this.calendarApiProvider = calendarApiProvider;
  }

  @Override
  public void injectMembers(MonitorDetailViewModel instance) {
    // Order matters only on failure. If the calendar provider throws, the monitor API has already
    // been written and calendarApi keeps its earlier value.
    injectApi(instance, monitorApiProvider.get());
    injectCalendarApi(instance, calendarApiProvider.get());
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
