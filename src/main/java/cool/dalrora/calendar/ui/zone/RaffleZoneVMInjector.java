/*
 * Sets the calendarApi field of a RaffleZoneVM from a CalendarApi provider. injectMembers asks the
 * provider once per instance and passes the value to the static setter, which can also be called
 * on its own.
 */
package cool.dalrora.calendar.ui.zone;

import cool.dingstock.calendar.ui.zone.RaffleZoneVM;
import cool.dingstock.appbase.net.api.calendar.CalendarApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RaffleZoneVMInjector implements MembersInjector<RaffleZoneVM> {
  private final Provider<CalendarApi> calendarApiProvider;

  public RaffleZoneVMInjector(Provider<CalendarApi> calendarApiProvider) {
    this.calendarApiProvider = calendarApiProvider;
  }

  public static MembersInjector<RaffleZoneVM> create(Provider<CalendarApi> calendarApi) {
    return new RaffleZoneVMInjector(calendarApi);
  }

  @Override
  public void injectMembers(RaffleZoneVM instance) {
    injectCalendarApi(instance, calendarApiProvider.get());
  }

  // Plain field assignment with no null check, so a null calendarApi leaves the field null.
  @InjectedFieldSignature("cool.dalrora.calendar.ui.zone.RaffleZoneVM.calendarApi")
  public static void injectCalendarApi(RaffleZoneVM instance, CalendarApi calendarApi) {
    instance.calendarApi = calendarApi;
  }
}
