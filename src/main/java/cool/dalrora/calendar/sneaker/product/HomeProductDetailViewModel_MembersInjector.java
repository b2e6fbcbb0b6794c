/*
 * Writes calendarApi, commonApi and homeApi into a constructed HomeProductDetailViewModel. Each
 * value comes from a separate Provider kept since construction; injectMembers calls get() on each
 * and forwards the result to a static setter that assigns the field directly. The static setters
 * are the single place the fields are written, used both by injectMembers and by any caller
 * holding the values.
 */
package cool.dalrora.calendar.sneaker.product;

import cool.dingstock.calendar.sneaker.product.HomeProductDetailViewModel;
import cool.dingstock.appbase.net.api.calendar.CalendarApi;
import cool.dingstock.appbase.net.api.common.CommonApi;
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
public final class HomeProductDetailViewModel_MembersInjector implements MembersInjector<HomeProductDetailViewModel> {
  private final Provider<CalendarApi> calendarApiProvider;

  private final Provider<CommonApi> commonApiProvider;

  private final Provider<HomeApi> homeApiProvider;

  // Each provider is kept in its own final field and nothing is fetched yet; fetching waits until
  // an instance is injected.
  public HomeProductDetailViewModel_MembersInjector(Provider<CalendarApi> calendarApiProvider,
      Provider<CommonApi> commonApiProvider, Provider<HomeApi> homeApiProvider) {
    this.calendarApiProvider = calendarApiProvider;
    this.commonApiProvider = commonApiProvider;
    this.homeApiProvider = homeApiProvider;
  }

  @Override
  public void injectMembers(HomeProductDetailViewModel instance) {
    // The three get() calls happen one at a time, each right before its own field write, so a
    // failure in a later provider leaves the earlier fields already filled.
    injectCalendarApi(instance, calendarApiProvider.get());
    injectCommonApi(instance, commonApiProvider.get());
    injectHomeApi(instance, homeApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.calendar.sneaker.product.HomeProductDetailViewModel.calendarApi")
  public static void injectCalendarApi(HomeProductDetailViewModel instance, CalendarApi calendarApi) {
    instance.calendarApi = calendarApi;
  }

  @InjectedFieldSignature("cool.dalrora.calendar.sneaker.product.HomeProductDetailViewModel.commonApi")
  public static void injectCommonApi(HomeProductDetailViewModel instance, CommonApi commonApi) {
    instance.commonApi = commonApi;
  }

  @InjectedFieldSignature("cool.dalrora.calendar.sneaker.product.HomeProductDetailViewModel.homeApi")
  public static void injectHomeApi(HomeProductDetailViewModel instance, HomeApi homeApi) {
    instance.homeApi = homeApi;
  }
}
