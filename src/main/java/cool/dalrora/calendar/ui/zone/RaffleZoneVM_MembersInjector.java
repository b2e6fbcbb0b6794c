/*
 * Sets the calendarApi field of an existing RaffleZoneVM. injectMembers asks the stored Provider
 * for a CalendarApi and passes it to the static injectCalendarApi, which assigns it directly.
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
public final class RaffleZoneVM_MembersInjector implements MembersInjector<RaffleZoneVM> {
  private final Provider<CalendarApi> calendarApiProvider;

  public RaffleZoneVM_MembersInjector(Provider<CalendarApi> calendarApiProvider) {
    this.calendarApiProvider = calendarApiProvider;
  }

  @Override
  public void injectMembers(RaffleZoneVM instance) {
    injectCalendarApi(instance, calendarApiProvider.get());
  }

  // Identifies the target field by its fully qualified name for Dagger's metadata.
  @InjectedFieldSignature("cool.dalrora.calendar.ui.zone.RaffleZoneVM.calendarApi")
  public static void injectCalendarApi(RaffleZoneVM instance, CalendarApi calendarApi) {
    instance.calendarApi = calendarApi;
  }
}
