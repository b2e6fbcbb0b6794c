/*
 * Assigns the four API fields of a CircleCommentBaseVM: CommonApi, CircleApi, CalendarApi and
 * HomeApi. The constructor or create stores one provider per field, and each injectMembers call
 * takes one value from every provider and routes it through the static setters.
 * DaggerPostComponent calls those setters directly for both CircleDynamicDetailViewModel and
 * CircleSubCommentDetailVM, so both types must be assignable to CircleCommentBaseVM.
 */
package cool.dingstock.post.comment;

import cool.dingstock.appbase.net.api.calendar.CalendarApi;
import cool.dingstock.appbase.net.api.common.CommonApi;
import cool.dingstock.appbase.net.api.home.HomeApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import cool.dingstock.appbase.net.api.circle.CircleApi;

@DaggerGenerated
@QualifierMetadata
public final class CircleCommentBaseVMMembersInjector implements MembersInjector<CircleCommentBaseVM> {
  public final Provider<CommonApi> commonApiProvider;

  public final Provider<CircleApi> circleApiProvider;

  public final Provider<CalendarApi> calendarApiProvider;

  public final Provider<HomeApi> homeApiProvider;

  /**
   * The parameters run CommonApi, CircleApi, CalendarApi, HomeApi; their Provider types differ, so
   * passing two of them in swapped positions fails to compile.
   */
  public CircleCommentBaseVMMembersInjector(Provider<CommonApi> commonApiProvider,
      Provider<CircleApi> circleApiProvider, Provider<CalendarApi> calendarApiProvider,
      Provider<HomeApi> homeApiProvider) {
    this.commonApiProvider = commonApiProvider;
    this.circleApiProvider = circleApiProvider;
    this.calendarApiProvider = calendarApiProvider;
    this.homeApiProvider = homeApiProvider;
  }

  public static MembersInjector<CircleCommentBaseVM> create(Provider<CommonApi> commonApiProvider,
      Provider<CircleApi> circleApiProvider, Provider<CalendarApi> calendarApiProvider,
      Provider<HomeApi> homeApiProvider) {
    return new CircleCommentBaseVMMembersInjector(commonApiProvider, circleApiProvider, calendarApiProvider, homeApiProvider);
  }

  @Override
  public void injectMembers(CircleCommentBaseVM instance) {
    // Uses the same order as the constructor. A provider that throws leaves its own field and
    // every later one unassigned, while earlier fields keep their new values.
    injectCommonApi(instance, commonApiProvider.get());
    injectCircleApi(instance, circleApiProvider.get());
    injectCalendarApi(instance, calendarApiProvider.get());
    injectHomeApi(instance, homeApiProvider.get());
  }

  /**
   * Each setter is static and names its target field in the annotation, so one field can be set on
   * its own.
   */
  @InjectedFieldSignature("cool.dingstock.post.comment.CircleCommentBaseVM.calendarApi")
  public static void injectCalendarApi(CircleCommentBaseVM instance, CalendarApi calendarApi) {
    instance.calendarApi = calendarApi;
  }

  @InjectedFieldSignature("cool.dingstock.post.comment.CircleCommentBaseVM.circleApi")
  public static void injectCircleApi(CircleCommentBaseVM instance, CircleApi circleApi) {
    instance.circleApi = circleApi;
  }

  @InjectedFieldSignature("cool.dingstock.post.comment.CircleCommentBaseVM.commonApi")
  public static void injectCommonApi(CircleCommentBaseVM instance, CommonApi commonApi) {
    instance.commonApi = commonApi;
  }

  @InjectedFieldSignature("cool.dingstock.post.comment.CircleCommentBaseVM.homeApi")
  public static void injectHomeApi(CircleCommentBaseVM instance, HomeApi homeApi) {
    instance.homeApi = homeApi;
  }
}
