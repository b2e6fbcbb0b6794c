/*
 * Sets the calendarApi field of a MineLotteryNotesViewModel: the constructor stores one
 * CalendarApi provider, and injectMembers takes a value from it and hands it to the static setter.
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
public final class MineLotteryNotesViewModel_MembersInjector implements MembersInjector<MineLotteryNotesViewModel> {
  private final Provider<CalendarApi> calendarApiProvider;

  public MineLotteryNotesViewModel_MembersInjector(Provider<CalendarApi> calendarApiProvider) {
    this.calendarApiProvider = calendarApiProvider;
  }

  @Override
  public void injectMembers(MineLotteryNotesViewModel instance) {
    // If the provider throws, the exception leaves injectMembers and calendarApi keeps its earlier
    // value.
    injectCalendarApi(instance, calendarApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.mine.ui.index.MineLotteryNotesViewModel.calendarApi")
  public static void injectCalendarApi(MineLotteryNotesViewModel instance, CalendarApi calendarApi) {
    instance.calendarApi = calendarApi;
  }
}
