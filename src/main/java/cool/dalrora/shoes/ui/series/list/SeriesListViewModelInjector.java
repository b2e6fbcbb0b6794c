/*
 * Fills the calendar API field of an existing SeriesListViewModel as a Dagger MembersInjector. The
 * stored provider is queried in injectMembers, and its value is passed to the static
 * injectCalenderApi.
 */
package cool.dalrora.shoes.ui.series.list;

import cool.dingstock.shoes.ui.series.list.SeriesListViewModel;
import cool.dingstock.appbase.net.api.calendar.CalendarApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SeriesListViewModelInjector implements MembersInjector<SeriesListViewModel> {
  public final Provider<CalendarApi> calendarApiProvider;

  public SeriesListViewModelInjector(Provider<CalendarApi> calendarApiProvider) {
    this.calendarApiProvider = calendarApiProvider;
  }

  public static MembersInjector<SeriesListViewModel> create(
      Provider<CalendarApi> calendarApiProvider) {
    return new SeriesListViewModelInjector(calendarApiProvider);
  }

  @Override
  public void injectMembers(SeriesListViewModel instance) {
    injectCalenderApi(instance, calendarApiProvider.get());
  }

  /**
   * The setter writes the instance's calendarApi field directly, so it accepts any CalendarApi,
   * including one supplied outside injectMembers.
   */
  @InjectedFieldSignature("cool.dalrora.shoes.ui.series.list.SeriesListViewModel.calenderApi")
  public static void injectCalenderApi(SeriesListViewModel instance, CalendarApi calenderApi) {
    instance.calenderApi = calenderApi;
  }
}
