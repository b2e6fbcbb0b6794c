/*
 * Fills the calendarApi field of a RaffleCityCell.RaffleCityViewHolder, the view holder nested in
 * RaffleCityCell, with a CalendarApi from a Provider. injectMembers draws the value and the static
 * injectCalendarApi writes it, so a holder built outside the component can still be filled.
 */
package cool.dalrora.calendar.ui.zone.list.cell;

import cool.dingstock.calendar.ui.zone.list.cell.RaffleCityCell;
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
public final class RaffleCityCell_RaffleCityViewHolder_MembersInjector implements MembersInjector<RaffleCityCell.RaffleCityViewHolder> {
  private final Provider<CalendarApi> calendarApiProvider;

  public RaffleCityCell_RaffleCityViewHolder_MembersInjector(Provider<CalendarApi> calendarApiProvider) {
    this.calendarApiProvider = calendarApiProvider;
  }

  @Override
  public void injectMembers(RaffleCityCell.RaffleCityViewHolder instance) {
    injectCalendarApi(instance, calendarApiProvider.get());
  }

  // The signature names the nested class with a dot, so the recorded field reads
  // RaffleCityCell.RaffleCityViewHolder.calendarApi.
  @InjectedFieldSignature("cool.dalrora.calendar.ui.zone.list.cell.RaffleCityCell.RaffleCityViewHolder.calendarApi")
  public static void injectCalendarApi(RaffleCityCell.RaffleCityViewHolder instance, CalendarApi calendarApi) {
    instance.calendarApi = calendarApi;
  }
}
