/*
 * Hands out CalendarApi by sending a Retrofit from the stored provider to the module's calendarApi
 * method, with create and provideCalendarApi as static routes to the same work.
 */
package cool.dingstock.appbase.net.retrofit.dagger;

import cool.dingstock.appbase.net.api.calendar.CalendarApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApiModule_ProviderCalendarApiFactory implements Provider<CalendarApi> {
  private final ApiModule module;

  /**
   * Kept as a provider, so the Retrofit is looked up on each get() rather than once at
   * construction.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProviderCalendarApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CalendarApi get() {
    // Each call repeats the lookup and the module call, because the factory itself keeps no
    // instance.
    return provideCalendarApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProviderCalendarApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProviderCalendarApiFactory(module, retrofitProvider);
  }

  public static CalendarApi provideCalendarApi(ApiModule instance, Retrofit retrofit) {
    // A null from calendarApi is turned into a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.calendarApi(retrofit));
  }
}
