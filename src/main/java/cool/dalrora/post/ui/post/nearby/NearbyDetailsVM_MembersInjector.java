/*
 * Fills both the circleApi and homeApi fields of a NearbyDetailsVM from two providers kept by this
 * injector. injectMembers reads each provider once per call, always circleApi first, and passes
 * the values to two static setters that each write a single field and can be used independently.
 */
package cool.dalrora.post.ui.post.nearby;

import cool.dingstock.post.ui.post.nearby.NearbyDetailsVM;

import cool.dingstock.appbase.net.api.circle.CircleApi;
import cool.dingstock.appbase.net.api.home.HomeApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class NearbyDetailsVM_MembersInjector implements MembersInjector<NearbyDetailsVM> {
  private final Provider<CircleApi> circleApiProvider;

  private final Provider<HomeApi> homeApiProvider;

  public NearbyDetailsVM_MembersInjector(Provider<CircleApi> circleApiProvider,
      Provider<HomeApi> homeApiProvider) {
    this.circleApiProvider = circleApiProvider;
    this.homeApiProvider = homeApiProvider;
  }

  @Override
  public void injectMembers(NearbyDetailsVM instance) {
    // Because circleApi is assigned before homeApiProvider is read, a failure in that second get
    // leaves a half-filled instance: circleApi set, homeApi unchanged.
    injectCircleApi(instance, circleApiProvider.get());
    injectHomeApi(instance, homeApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.post.ui.post.nearby.NearbyDetailsVM.circleApi")
  public static void injectCircleApi(NearbyDetailsVM instance, CircleApi circleApi) {
    instance.circleApi = circleApi;
  }

  @InjectedFieldSignature("cool.dalrora.post.ui.post.nearby.NearbyDetailsVM.homeApi")
  public static void injectHomeApi(NearbyDetailsVM instance, HomeApi homeApi) {
    // Like injectCircleApi, this throws NullPointerException for a null instance.
    instance.homeApi = homeApi;
  }
}
