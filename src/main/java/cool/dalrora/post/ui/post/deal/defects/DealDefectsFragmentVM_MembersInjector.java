/*
 * Gives a DealDefectsFragmentVM its CalendarApi by setting the calendarApi field. The injector
 * keeps one provider, asks it for a value each time injectMembers runs, and passes that value to
 * the static injectCalendarApi, which callers holding their own CalendarApi can also use.
 */
package cool.dalrora.post.ui.post.deal.defects;

import cool.dingstock.appbase.net.api.calendar.CalendarApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DealDefectsFragmentVM_MembersInjector implements MembersInjector<DealDefectsFragmentVM> {
  private final Provider<CalendarApi> calendarApiProvider;

  public DealDefectsFragmentVM_MembersInjector(Provider<CalendarApi> calendarApiProvider) {
    this.calendarApiProvider = calendarApiProvider;
  }

  @Override
  public void injectMembers(DealDefectsFragmentVM instance) {
    // If get throws, the field keeps its previous value because the assignment never runs.
    injectCalendarApi(instance, calendarApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.post.ui.post.deal.defects.DealDefectsFragmentVM.calendarApi")
  public static void injectCalendarApi(DealDefectsFragmentVM instance, CalendarApi calendarApi) {
    instance.calendarApi = calendarApi;
  }
}
