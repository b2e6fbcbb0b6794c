/*
 * Fills the calendarApi and commonApi fields of a CalendarFragmentHeavyGoodVM from two providers.
 * injectMembers takes one value from each provider per call and passes it to the static setters,
 * which other injecting code can also call directly with values it already holds.
 */
package cool.dalrora.calendar.ui.pager;

import cool.dingstock.calendar.ui.pager.CalendarFragmentHeavyGoodVM;
import cool.dingstock.appbase.net.api.calendar.CalendarApi;
import cool.dingstock.appbase.net.api.common.CommonApi;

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
public final class CalendarFragmentHeavyGoodVMInjector implements MembersInjector<CalendarFragmentHeavyGoodVM> {
  // Read once on every injectMembers call; whether each get returns a fresh or shared CalendarApi
  // depends on the provider.
  private final Provider<CalendarApi> calendarApiProvider;

  private final Provider<CommonApi> commonApiProvider;

  public CalendarFragmentHeavyGoodVMInjector(Provider<CalendarApi> calendarApiProvider,
      Provider<CommonApi> commonApiProvider) {
    this.calendarApiProvider = calendarApiProvider;
    this.commonApiProvider = commonApiProvider;
  }

  public static MembersInjector<CalendarFragmentHeavyGoodVM> create(
      Provider<CalendarApi> calendarApiProvider, Provider<CommonApi> commonApiProvider) {
    return new CalendarFragmentHeavyGoodVMInjector(calendarApiProvider, commonApiProvider);
  }

  // The calendar API is set before the common API, and each provider is read exactly once per
  // instance.
  @Override
  public void injectMembers(CalendarFragmentHeavyGoodVM instance) {
    injectCalendarApi(instance, calendarApiProvider.get());
    injectCommonApi(instance, commonApiProvider.get());
  }

  // Plain field assignment with no check, so a null argument is stored as is.
  @InjectedFieldSignature("cool.dalrora.calendar.ui.pager.CalendarFragmentHeavyGoodVM.calendarApi")
  public static void injectCalendarApi(CalendarFragmentHeavyGoodVM instance,
      CalendarApi calendarApi) {
    instance.calendarApi = calendarApi;
  }

  @InjectedFieldSignature("cool.dalrora.calendar.ui.pager.CalendarFragmentHeavyGoodVM.commonApi")
  public static void injectCommonApi(CalendarFragmentHeavyGoodVM instance, CommonApi commonApi) {
    instance.commonApi = commonApi;
  }
}
