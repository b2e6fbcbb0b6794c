/*
 * Sets the calendarApi field of a DealDetailsIndexVM from a CalendarApi provider. Each
 * injectMembers call reads the provider once and forwards the value to the static
 * injectCalendarApi, which does the field write and also works without a provider when the caller
 * has a CalendarApi ready.
 */
package cool.dalrora.post.ui.post.deal.index;

import cool.dingstock.appbase.net.api.calendar.CalendarApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DealDetailsIndexVM_MembersInjector implements MembersInjector<DealDetailsIndexVM> {
  private final Provider<CalendarApi> calendarApiProvider;

  public DealDetailsIndexVM_MembersInjector(Provider<CalendarApi> calendarApiProvider) {
    this.calendarApiProvider = calendarApiProvider;
  }

  @Override
  public void injectMembers(DealDetailsIndexVM instance) {
    // Provider errors propagate from here before any field is touched.
    injectCalendarApi(instance, calendarApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.post.ui.post.deal.index.DealDetailsIndexVM.calendarApi")
  public static void injectCalendarApi(DealDetailsIndexVM instance, CalendarApi calendarApi) {
    instance.calendarApi = calendarApi;
  }
}
