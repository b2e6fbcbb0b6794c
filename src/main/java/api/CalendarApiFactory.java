/*
 * Provides CalendarApi by calling NetworkModule.calendarApi with a Retrofit pulled from
 * retrofitProvider and returning it through Preconditions.checkNotNullFromProvides. The factory holds nothing beyond its
 * two final references, so each get() invokes the module again and the same module object serves
 * every call.
 */
package api;

import cool.dingstock.appbase.net.api.calendar.CalendarApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CalendarApiFactory implements Factory<CalendarApi> {
  public final NetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  public CalendarApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CalendarApi get() {
    return provideCalendarApi(module, retrofitProvider.get());
  }

  public static CalendarApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CalendarApiFactory(module, retrofitProvider);
  }

  /**
   * Usable directly with any Retrofit; the module instance must be non-null or the call throws.
   */
  public static CalendarApi provideCalendarApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.calendarApi(retrofit));
  }
}
