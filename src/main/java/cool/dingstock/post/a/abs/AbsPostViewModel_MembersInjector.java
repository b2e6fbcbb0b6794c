/*
 * Dagger members injector that fills both the circleApi and homeApi fields of an AbsPostViewModel.
 * It holds one provider for each API type. On each injectMembers call it asks each provider once
 * and passes each value to its own static setter, circle first and then home. Either setter can
 * also be called alone to set just one field.
 */
package cool.dingstock.post.a.abs;

import cool.dingstock.appbase.net.api.circle.CircleApi;
import cool.dingstock.appbase.net.api.home.HomeApi;

import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AbsPostViewModel_MembersInjector implements MembersInjector<AbsPostViewModel> {
  /**
   * This provider supplies the CircleApi written into circleApi.
   */
  private final Provider<CircleApi> circleApiProvider;

  /**
   * This provider supplies the HomeApi written into homeApi.
   */
  private final Provider<HomeApi> homeApiProvider;

  public AbsPostViewModel_MembersInjector(Provider<CircleApi> circleApiProvider, Provider<HomeApi> homeApiProvider) {
    this.circleApiProvider = circleApiProvider;
    this.homeApiProvider = homeApiProvider;
  }

  public static MembersInjector<AbsPostViewModel> create(Provider<CircleApi> circleApiProvider, Provider<HomeApi> homeApiProvider) {
    return new AbsPostViewModel_MembersInjector(circleApiProvider, homeApiProvider);
  }

  @Override
  public void injectMembers(AbsPostViewModel instance) {
    // The fields are set in a fixed order, so if the circle provider throws, homeApi is never
    // assigned during this call.
    injectCircleApi(instance, circleApiProvider.get());
    injectHomeApi(instance, homeApiProvider.get());
  }

  @InjectedFieldSignature("cool.dingstock.post.a.abs.AbsPostViewModel.circleApi")
  public static void injectCircleApi(AbsPostViewModel instance, CircleApi circleApi) {
    // This is a direct write that overwrites any previous value without checking for null.
    instance.circleApi = circleApi;
  }

  @InjectedFieldSignature("cool.dingstock.post.a.abs.AbsPostViewModel.homeApi")
  public static void injectHomeApi(AbsPostViewModel instance, HomeApi homeApi) {
    // This is the same kind of unchecked write, applied to homeApi.
    instance.homeApi = homeApi;
  }
}
