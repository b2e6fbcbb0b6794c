/*
 * Completes a constructed HeavySneakersVm by writing three API fields, each from its own Provider.
 * The constructor only stores the providers, injectMembers draws one value from each and passes it
 * to the matching static setter, and each setter does a direct field assignment. Because the
 * setters are static, the component can call them with values it already holds and skip this
 * injector.
 */
package cool.dalrora.calendar.sneaker.heavy;

import cool.dingstock.calendar.sneaker.heavy.HeavySneakersVm;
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
public final class HeavySneakersVm_MembersInjector implements MembersInjector<HeavySneakersVm> {
  private final Provider<CalendarApi> calendarApiProvider;

  private final Provider<CommonApi> commonApiProvider;

  private final Provider<HomeApi> homeApiProvider;

  // Providers are stored as given and not queried here, so building the injector draws no values;
  // values are fetched only inside injectMembers.
  public HeavySneakersVm_MembersInjector(Provider<CalendarApi> calendarApiProvider,
      Provider<CommonApi> commonApiProvider, Provider<HomeApi> homeApiProvider) {
    this.calendarApiProvider = calendarApiProvider;
    this.commonApiProvider = commonApiProvider;
    this.homeApiProvider = homeApiProvider;
  }

  @Override
  public void injectMembers(HeavySneakersVm instance) {
    // Fields are filled calendar, common, home in turn; if a later get() throws, the fields
    // written before it stay set and the rest stay as they were.
    injectCalendarApi(instance, calendarApiProvider.get());
    injectCommonApi(instance, commonApiProvider.get());
    injectHomeApi(instance, homeApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.calendar.sneaker.heavy.HeavySneakersVm.calendarApi")
  public static void injectCalendarApi(HeavySneakersVm instance, CalendarApi calendarApi) {
    instance.calendarApi = calendarApi;
  }

  @InjectedFieldSignature("cool.dalrora.calendar.sneaker.heavy.HeavySneakersVm.commonApi")
  public static void injectCommonApi(HeavySneakersVm instance, CommonApi commonApi) {
    instance.commonApi = commonApi;
  }

  @InjectedFieldSignature("cool.dalrora.calendar.sneaker.heavy.HeavySneakersVm.homeApi")
  public static void injectHomeApi(HeavySneakersVm instance, HomeApi homeApi) {
    instance.homeApi = homeApi;
  }
}
