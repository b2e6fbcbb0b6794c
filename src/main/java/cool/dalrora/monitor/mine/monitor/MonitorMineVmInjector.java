/*
 * Fills two fields of an existing MonitorMineVM, api and calendarApi, through Dagger's
 * MembersInjector contract. injectMembers draws one value from each stored Provider and hands it
 * to the matching static setter. The setters can also be called on their own when the values are
 * already at hand.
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
public final class MonitorMineVmInjector implements MembersInjector<MonitorMineVM> {
  public final Provider<MonitorApi> monitorApiProvider;

  public final Provider<CalendarApi> calendarApiProvider;

  public MonitorMineVmInjector(
      Provider<MonitorApi> monitorApiProvider, Provider<CalendarApi> calendarApiProvider) {
    this.monitorApiProvider = monitorApiProvider;
    this.calendarApiProvider = calendarApiProvider;
  }

  @Override
  public void injectMembers(MonitorMineVM instance) {
    // api is assigned before calendarApiProvider is queried, so if that second get() throws, the
    // instance is left with api set and calendarApi untouched.
    injectApi(instance, monitorApiProvider.get());
    injectCalendarApi(instance, calendarApiProvider.get());
  }

  public static MembersInjector<MonitorMineVM> create(
      Provider<MonitorApi> monitorApiProvider, Provider<CalendarApi> calendarApiProvider) {
    return new MonitorMineVmInjector(monitorApiProvider, calendarApiProvider);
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
