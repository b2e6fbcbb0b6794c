/*
 * Sets the homeApi field of an existing CalendarIndexActivity to a HomeApi drawn from a Provider;
 * injectMembers fetches the value and hands it to the static injectHomeApi, which does the plain
 * field write.
 */
package cool.dalrora.calendar.sneaker;

import cool.dingstock.calendar.sneaker.CalendarIndexActivity;
import cool.dingstock.appbase.net.api.home.HomeApi;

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
public final class CalendarIndexActivity_MembersInjector implements MembersInjector<CalendarIndexActivity> {
  private final Provider<HomeApi> homeApiProvider;

  public CalendarIndexActivity_MembersInjector(Provider<HomeApi> homeApiProvider) {
    this.homeApiProvider = homeApiProvider;
  }

  @Override
  public void injectMembers(CalendarIndexActivity instance) {
    // With a null instance, get() still runs first and the field write in injectHomeApi then
    // throws NullPointerException.
    injectHomeApi(instance, homeApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.calendar.sneaker.CalendarIndexActivity.homeApi")
  public static void injectHomeApi(CalendarIndexActivity instance, HomeApi homeApi) {
    instance.homeApi = homeApi;
  }
}
