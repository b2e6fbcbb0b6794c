/*
 * Gives a RaffleZoneListVM its calendarApi by taking one value from the provider in injectMembers
 * and storing it through the static setter. The setter alone can be used when the value is already
 * at hand.
 */
package cool.dalrora.calendar.ui.zone.list;

import cool.dingstock.calendar.ui.zone.list.RaffleZoneListVM;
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
public final class RaffleZoneListVMInjector implements MembersInjector<RaffleZoneListVM> {
  private final Provider<CalendarApi> calendarApiProvider;

  public RaffleZoneListVMInjector(Provider<CalendarApi> calendarApiProvider) {
    this.calendarApiProvider = calendarApiProvider;
  }

  public static MembersInjector<RaffleZoneListVM> create(Provider<CalendarApi> calendarApi) {
    return new RaffleZoneListVMInjector(calendarApi);
  }

  // Calling this again on the same instance fetches another value and overwrites the earlier one.
  @Override
  public void injectMembers(RaffleZoneListVM instance) {
    injectCalendarApi(instance, calendarApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.calendar.ui.zone.list.RaffleZoneListVM.calendarApi")
  public static void injectCalendarApi(RaffleZoneListVM instance, CalendarApi calendarApi) {
    instance.calendarApi = calendarApi;
  }
}
