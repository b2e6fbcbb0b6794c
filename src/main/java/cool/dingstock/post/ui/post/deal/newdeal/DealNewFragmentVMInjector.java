/*
 * Fills the calendarApi field of a DealNewFragmentVM for Dagger member injection. The provider
 * passed to create is kept in a field. Each injectMembers call gets a CalendarApi from it and
 * hands it to the static injectCalendarApi, which assigns the field directly and can also be
 * called on its own.
 */
package cool.dingstock.post.ui.post.deal.newdeal;

import cool.dalrora.post.ui.post.deal.newdeal.DealNewFragmentVM;

import cool.dingstock.appbase.net.api.calendar.CalendarApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class DealNewFragmentVMInjector implements MembersInjector<DealNewFragmentVM> {
  public final Provider<CalendarApi> calendarApiProvider;

  public DealNewFragmentVMInjector(Provider<CalendarApi> calendarApiProvider) {
    this.calendarApiProvider = calendarApiProvider;
  }

  public static MembersInjector<DealNewFragmentVM> create(
      Provider<CalendarApi> calendarApiProvider) {
    return new DealNewFragmentVMInjector(calendarApiProvider);
  }

  @Override
  public void injectMembers(DealNewFragmentVM instance) {
    // A fresh get happens on every injection, so whether instances share one CalendarApi depends
    // on the provider's scope.
    injectCalendarApi(instance, calendarApiProvider.get());
  }

  @InjectedFieldSignature("cool.dingstock.post.ui.post.deal.newdeal.DealNewFragmentVM.calendarApi")
  public static void injectCalendarApi(DealNewFragmentVM instance, CalendarApi calendarApi) {
    instance.calendarApi = calendarApi;
  }
}
