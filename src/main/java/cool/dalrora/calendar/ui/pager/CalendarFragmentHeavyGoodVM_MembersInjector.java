/*
 * Gives a constructed CalendarFragmentHeavyGoodVM its calendarApi and commonApi. injectMembers
 * pulls one value from each stored Provider and passes it to a static setter that writes the
 * field; the same setters serve callers that already have the values.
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
public final class CalendarFragmentHeavyGoodVM_MembersInjector implements MembersInjector<CalendarFragmentHeavyGoodVM> {
  private final Provider<CalendarApi> calendarApiProvider;

  private final Provider<CommonApi> commonApiProvider;

  // Only stores the two providers; no value is requested until injectMembers runs.
  public CalendarFragmentHeavyGoodVM_MembersInjector(Provider<CalendarApi> calendarApiProvider,
      Provider<CommonApi> commonApiProvider) {
    this.calendarApiProvider = calendarApiProvider;
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public void injectMembers(CalendarFragmentHeavyGoodVM instance) {
    // calendarApi is written before commonApi is fetched, so if commonApiProvider.get() throws,
    // calendarApi is already set.
    injectCalendarApi(instance, calendarApiProvider.get());
    injectCommonApi(instance, commonApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.calendar.ui.pager.CalendarFragmentHeavyGoodVM.calendarApi")
  public static void injectCalendarApi(CalendarFragmentHeavyGoodVM instance, CalendarApi calendarApi) {
    instance.calendarApi = calendarApi;
  }

  @InjectedFieldSignature("cool.dalrora.calendar.ui.pager.CalendarFragmentHeavyGoodVM.commonApi")
  public static void injectCommonApi(CalendarFragmentHeavyGoodVM instance, CommonApi commonApi) {
    instance.commonApi = commonApi;
  }
}
