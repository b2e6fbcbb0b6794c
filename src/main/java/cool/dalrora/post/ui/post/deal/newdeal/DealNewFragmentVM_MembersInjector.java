/*
 * Hands a DealNewFragmentVM its CalendarApi through the calendarApi field. The injector keeps the
 * provider from its constructor, injectMembers asks it for one value per call, and the static
 * injectCalendarApi assigns that value, so it can also serve callers that pass a CalendarApi
 * themselves.
 */
package cool.dalrora.post.ui.post.deal.newdeal;

import cool.dingstock.appbase.net.api.calendar.CalendarApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DealNewFragmentVM_MembersInjector implements MembersInjector<DealNewFragmentVM> {
  private final Provider<CalendarApi> calendarApiProvider;

  public DealNewFragmentVM_MembersInjector(Provider<CalendarApi> calendarApiProvider) {
    this.calendarApiProvider = calendarApiProvider;
  }

  @Override
  public void injectMembers(DealNewFragmentVM instance) {
    // Each call replaces the field with a fresh provider result, null included.
    injectCalendarApi(instance, calendarApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.post.ui.post.deal.newdeal.DealNewFragmentVM.calendarApi")
  public static void injectCalendarApi(DealNewFragmentVM instance, CalendarApi calendarApi) {
    instance.calendarApi = calendarApi;
  }
}
