/*
 * Supplies the api field of SmsRegistrationDialog for Dagger. The constructor or create stores a
 * CalendarApi provider, and each injectMembers call takes one instance from it and writes it
 * through injectApi. The static injectApi can also set the field directly, without a provider.
 */
package cool.dingstock.uicommon.product.dialog;

import cool.dingstock.appbase.net.api.calendar.CalendarApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SmsRegistrationDialogMembersInjector implements MembersInjector<SmsRegistrationDialog> {
  public final Provider<CalendarApi> calendarApiProvider;

  public SmsRegistrationDialogMembersInjector(Provider<CalendarApi> calendarApiProvider) {
    this.calendarApiProvider = calendarApiProvider;
  }

  public static MembersInjector<SmsRegistrationDialog> create(
      Provider<CalendarApi> calendarApiProvider) {
    return new SmsRegistrationDialogMembersInjector(calendarApiProvider);
  }

  @Override
  public void injectMembers(SmsRegistrationDialog instance) {
    // Provider.get runs on every injection, so whether dialogs share one CalendarApi depends on
    // how the provider's binding is scoped.
    injectApi(instance, calendarApiProvider.get());
  }

  @InjectedFieldSignature("cool.dingstock.uicommon.product.dialog.SmsRegistrationDialog.api")
  public static void injectApi(SmsRegistrationDialog instance, CalendarApi api) {
    instance.api = api;
  }
}
