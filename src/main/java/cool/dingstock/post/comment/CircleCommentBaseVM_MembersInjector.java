/*
 * Dagger members injector that sets four API fields of a CircleCommentBaseVM: calendarApi,
 * circleApi, commonApi and homeApi. The constructor or create stores one provider for each.
 * injectMembers asks every provider once, in a fixed order, and passes each value to a matching
 * static setter. Each setter writes exactly one field and can be called on its own to set or
 * replace that field without touching the other three.
 */
package cool.dingstock.post.comment;

import cool.dingstock.appbase.net.api.calendar.CalendarApi;
import cool.dingstock.appbase.net.api.circle.CircleApi;
import cool.dingstock.appbase.net.api.common.CommonApi;
import cool.dingstock.appbase.net.api.home.HomeApi;

import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CircleCommentBaseVM_MembersInjector implements MembersInjector<CircleCommentBaseVM> {
  /**
   * This provider feeds calendarApi; it is the first of the four to be asked during injection.
   */
  private final Provider<CalendarApi> calendarApiProvider;

  private final Provider<CircleApi> circleApiProvider;

  private final Provider<CommonApi> commonApiProvider;

  /**
   * This provider feeds homeApi and is asked last.
   */
  private final Provider<HomeApi> homeApiProvider;

  /**
   * The constructor arguments must be given in the same calendar, circle, common, home order that
   * create uses, since all four parameters have distinct types but are matched by position.
   */
  public CircleCommentBaseVM_MembersInjector(Provider<CalendarApi> calendarApiProvider, Provider<CircleApi> circleApiProvider, Provider<CommonApi> commonApiProvider, Provider<HomeApi> homeApiProvider) {
    this.calendarApiProvider = calendarApiProvider;
    this.circleApiProvider = circleApiProvider;
    this.commonApiProvider = commonApiProvider;
    this.homeApiProvider = homeApiProvider;
  }

  public static MembersInjector<CircleCommentBaseVM> create(Provider<CalendarApi> calendarApiProvider, Provider<CircleApi> circleApiProvider, Provider<CommonApi> commonApiProvider, Provider<HomeApi> homeApiProvider) {
    return new CircleCommentBaseVM_MembersInjector(calendarApiProvider, circleApiProvider, commonApiProvider, homeApiProvider);
  }

  @Override
  public void injectMembers(CircleCommentBaseVM instance) {
    // The fields are filled one after another. If any provider's get throws, the fields after it
    // keep their earlier values, so a partly injected object is possible.
    injectCalendarApi(instance, calendarApiProvider.get());
    injectCircleApi(instance, circleApiProvider.get());
    injectCommonApi(instance, commonApiProvider.get());
    injectHomeApi(instance, homeApiProvider.get());
  }

  @InjectedFieldSignature("cool.dingstock.post.comment.CircleCommentBaseVM.calendarApi")
  public static void injectCalendarApi(CircleCommentBaseVM instance, CalendarApi calendarApi) {
    // This is a direct field write with no null check and no guard against overwriting.
    instance.calendarApi = calendarApi;
  }

  @InjectedFieldSignature("cool.dingstock.post.comment.CircleCommentBaseVM.circleApi")
  public static void injectCircleApi(CircleCommentBaseVM instance, CircleApi circleApi) {
    // This is the same unchecked assignment, applied to circleApi.
    instance.circleApi = circleApi;
  }

  @InjectedFieldSignature("cool.dingstock.post.comment.CircleCommentBaseVM.commonApi")
  public static void injectCommonApi(CircleCommentBaseVM instance, CommonApi commonApi) {
    // This is the same unchecked assignment, applied to commonApi.
    instance.commonApi = commonApi;
  }

  @InjectedFieldSignature("cool.dingstock.post.comment.CircleCommentBaseVM.homeApi")
  public static void injectHomeApi(CircleCommentBaseVM instance, HomeApi homeApi) {
    // This is the last write made during injectMembers; homeApi is set only after the other three
    // have succeeded.
    instance.homeApi = homeApi;
  }
}
