package cool.dingstock.appbase.net.api.calendar;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Calls provider.get() once per injection and writes CalendarHelper.Net's api field directly, so
 * renaming it or making it private breaks this.
 */
@DaggerGenerated
@QualifierMetadata
public final class CalendarHelper_Net_MembersInjector implements MembersInjector<CalendarHelper.Net> {
  private final Provider<CalendarApi> apiProvider;

  public CalendarHelper_Net_MembersInjector(Provider<CalendarApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public void injectMembers(CalendarHelper.Net instance) {
    injectApi(instance, apiProvider.get());
  }

  @InjectedFieldSignature("cool.dingstock.appbase.net.api.calendar.CalendarHelper.Net.api")
  public static void injectApi(CalendarHelper.Net instance, CalendarApi api) {
    instance.api = api;
  }
}
