/*
 * Supplies a RaffleZoneListVM that already exists with its calendarApi, fetched from a Provider
 * inside injectMembers and written by the static injectCalendarApi, which can also be called
 * directly.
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
public final class RaffleZoneListVM_MembersInjector implements MembersInjector<RaffleZoneListVM> {
  private final Provider<CalendarApi> calendarApiProvider;

  public RaffleZoneListVM_MembersInjector(Provider<CalendarApi> calendarApiProvider) {
    this.calendarApiProvider = calendarApiProvider;
  }

  @Override
  public void injectMembers(RaffleZoneListVM instance) {
    // A new get() happens on every call, so injecting the same instance twice may write a
    // different object each time, depending on the binding.
    injectCalendarApi(instance, calendarApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.calendar.ui.zone.list.RaffleZoneListVM.calendarApi")
  public static void injectCalendarApi(RaffleZoneListVM instance, CalendarApi calendarApi) {
    instance.calendarApi = calendarApi;
  }
}
