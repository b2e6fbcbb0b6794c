package cool.dingstock.appbase.net.api.calendar;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Calls provider.get() once per injection and writes CalendarHelper.ApiHolder's api field directly, so
 * renaming it or making it private breaks this.
 */
@DaggerGenerated
@QualifierMetadata
public final class CalendarHelper_Net_MembersInjector implements MembersInjector<CalendarHelper.ApiHolder> {
  private final Provider<CalendarApi> apiProvider;

  public CalendarHelper_Net_MembersInjector(Provider<CalendarApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public void injectMembers(CalendarHelper.ApiHolder instance) {
    injectApi(instance, apiProvider.get());
  }

  @InjectedFieldSignature("cool.dingstock.appbase.net.api.calendar.CalendarHelper.ApiHolder.api")
  public static void injectApi(CalendarHelper.ApiHolder instance, CalendarApi api) {
    instance.api = api;
  }
}
