/*
 * Sets the calendarApi field on a MineLotteryNotesViewModel through Dagger's MembersInjector
 * interface. The provider is given at construction, either directly or through create, and is read
 * on every injectMembers call. The static injectCalendarApi stores the value.
 */
package cool.dalrora.mine.ui.index;

import cool.dingstock.mine.ui.index.MineLotteryNotesViewModel;

import cool.dingstock.appbase.net.api.calendar.CalendarApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MineLotteryNotesViewModelMembersInjector implements MembersInjector<MineLotteryNotesViewModel> {
  public final Provider<CalendarApi> calendarApiProvider;

  public MineLotteryNotesViewModelMembersInjector(Provider<CalendarApi> calendarApiProvider) {
    this.calendarApiProvider = calendarApiProvider;
  }

  public static MembersInjector<MineLotteryNotesViewModel> create(
      Provider<CalendarApi> calendarApiProvider) {
    return new MineLotteryNotesViewModelMembersInjector(calendarApiProvider);
  }

  @Override
  public void injectMembers(MineLotteryNotesViewModel instance) {
    injectCalendarApi(instance, calendarApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.mine.ui.index.MineLotteryNotesViewModel.calendarApi")
  public static void injectCalendarApi(MineLotteryNotesViewModel instance, CalendarApi calendarApi) {
    instance.calendarApi = calendarApi;
  }
}
