/*
 * Fills the calendarApi field of a DealDetailsIndexVM for Dagger member injection. A caller builds
 * the injector with create, which stores the given provider. Each injectMembers call then gets a
 * CalendarApi from that provider and passes it to the static injectCalendarApi, which writes the
 * field directly.
 */
package cool.dingstock.post.ui.post.deal.index;

import cool.dalrora.post.ui.post.deal.index.DealDetailsIndexVM;

import cool.dingstock.appbase.net.api.calendar.CalendarApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class DealDetailsIndexVMInjector implements MembersInjector<DealDetailsIndexVM> {
  public final Provider<CalendarApi> calendarApiProvider;

  public DealDetailsIndexVMInjector(Provider<CalendarApi> calendarApiProvider) {
    this.calendarApiProvider = calendarApiProvider;
  }

  public static MembersInjector<DealDetailsIndexVM> create(
      Provider<CalendarApi> calendarApiProvider) {
    return new DealDetailsIndexVMInjector(calendarApiProvider);
  }

  @Override
  public void injectMembers(DealDetailsIndexVM instance) {
    // The provider is asked again on every call, so whether two instances share one CalendarApi
    // depends on how that provider is scoped.
    injectCalendarApi(instance, calendarApiProvider.get());
  }

  @InjectedFieldSignature("cool.dingstock.post.ui.post.deal.index.DealDetailsIndexVM.calendarApi")
  public static void injectCalendarApi(DealDetailsIndexVM instance, CalendarApi calendarApi) {
    instance.calendarApi = calendarApi;
  }
}
