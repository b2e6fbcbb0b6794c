/*
 * Fills the calendarApi field of a DealDefectsFragmentVM with a CalendarApi from a Provider and
 * acts as a Dagger MembersInjector. The injector keeps the provider it was built with, and
 * injectMembers pulls one CalendarApi per call. It writes the value through the static
 * injectCalendarApi, which callers may also use directly to set the field from a value they
 * already hold.
 */
package cool.dalrora.post.ui.post.deal.defects;

import cool.dingstock.appbase.net.api.calendar.CalendarApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class DealDefectsFragmentVMInjector implements MembersInjector<DealDefectsFragmentVM> {
  public final Provider<CalendarApi> calendarApiProvider;

  public DealDefectsFragmentVMInjector(Provider<CalendarApi> calendarApiProvider) {
    this.calendarApiProvider = calendarApiProvider;
  }

  public static MembersInjector<DealDefectsFragmentVM> create(
      Provider<CalendarApi> calendarApiProvider) {
    return new DealDefectsFragmentVMInjector(calendarApiProvider);
  }

  @Override
  public void injectMembers(DealDefectsFragmentVM instance) {
    // Any exception from get propagates and leaves the field unset.
    injectCalendarApi(instance, calendarApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.post.ui.post.deal.defects.DealDefectsFragmentVM.calendarApi")
  public static void injectCalendarApi(DealDefectsFragmentVM instance, CalendarApi calendarApi) {
    instance.calendarApi = calendarApi;
  }
}
