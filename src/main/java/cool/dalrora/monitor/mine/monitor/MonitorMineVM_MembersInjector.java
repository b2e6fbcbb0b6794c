/*
 * Sets the two service fields of a MonitorMineVM after it is built. injectMembers pulls a
 * MonitorApi and a CalendarApi from the two held providers and passes each one to its own static
 * setter, which assigns the field directly.
 */
package cool.dalrora.monitor.mine.monitor;

import cool.dingstock.monitor.mine.monitor.MonitorMineVM;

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
public final class MonitorMineVM_MembersInjector implements MembersInjector<MonitorMineVM> {
  private final Provider<MonitorApi> monitorApiProvider;

  private final Provider<CalendarApi> calendarApiProvider;

  public MonitorMineVM_MembersInjector(Provider<MonitorApi> monitorApiProvider,
      Provider<CalendarApi> calendarApiProvider) {
    this.monitorApiProvider = monitorApiProvider;
    this.calendarApiProvider = calendarApiProvider;
  }

  @Override
  public void injectMembers(MonitorMineVM instance) {
    // The monitor API is fetched and assigned first. If calendarApiProvider.get() then throws, api
    // is already set on the instance while calendarApi stays as it was.
    injectApi(instance, monitorApiProvider.get());
    injectCalendarApi(instance, calendarApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.monitor.mine.monitor.MonitorMineVM.api")
  public static void injectApi(MonitorMineVM instance, MonitorApi api) {
    instance.api = api;
  }

  @InjectedFieldSignature("cool.dalrora.monitor.mine.monitor.MonitorMineVM.calendarApi")
  public static void injectCalendarApi(MonitorMineVM instance, CalendarApi calendarApi) {
    instance.calendarApi = calendarApi;
  }
}
