/*
 * Fills the calendarApi field of an already built SmsRegistrationViewModel with a CalendarApi
 * taken from a Provider. injectMembers draws the value and passes it to the static
 * injectCalendarApi, which only writes the field, so the component can also call that setter with
 * a value it already holds.
 */
package cool.dalrora.calendar.sms;

import cool.dingstock.calendar.sms.SmsRegistrationViewModel;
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
public final class SmsRegistrationViewModel_MembersInjector implements MembersInjector<SmsRegistrationViewModel> {
  // Queried on every injectMembers call rather than once at construction, so each injection gets
  // whatever the binding supplies at that moment.
  private final Provider<CalendarApi> calendarApiProvider;

  public SmsRegistrationViewModel_MembersInjector(Provider<CalendarApi> calendarApiProvider) {
    this.calendarApiProvider = calendarApiProvider;
  }

  @Override
  public void injectMembers(SmsRegistrationViewModel instance) {
    injectCalendarApi(instance, calendarApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.calendar.sms.SmsRegistrationViewModel.calendarApi")
  public static void injectCalendarApi(SmsRegistrationViewModel instance, CalendarApi calendarApi) {
    instance.calendarApi = calendarApi;
  }
}
