/*
 * Supplies the calendarApi field of the nested RaffleCityCell.RaffleCityViewHolder type from a
 * CalendarApi provider. injectMembers reads the provider once and routes the value through the
 * static setter.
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
public final class RaffleCityViewHolderInjector implements MembersInjector<RaffleCityCell.RaffleCityViewHolder> {
  // Kept for the injector's lifetime and read on every injectMembers call, so every view holder
  // passed to this injector draws from this one provider.
  private final Provider<CalendarApi> calendarApiProvider;

  public RaffleCityViewHolderInjector(Provider<CalendarApi> calendarApiProvider) {
    this.calendarApiProvider = calendarApiProvider;
  }

  public static MembersInjector<RaffleCityCell.RaffleCityViewHolder> create(
      Provider<CalendarApi> calendarApi) {
    return new RaffleCityViewHolderInjector(calendarApi);
  }

  @Override
  public void injectMembers(RaffleCityCell.RaffleCityViewHolder instance) {
    injectCalendarApi(instance, calendarApiProvider.get());
  }

  // No check is made on the value, so whatever the caller passes, including null, becomes the
  // holder's field.
  @InjectedFieldSignature("cool.dalrora.calendar.ui.zone.list.cell.RaffleCityCell.RaffleCityViewHolder.calendarApi")
  public static void injectCalendarApi(RaffleCityCell.RaffleCityViewHolder instance,
      CalendarApi calendarApi) {
    instance.calendarApi = calendarApi;
  }
}
