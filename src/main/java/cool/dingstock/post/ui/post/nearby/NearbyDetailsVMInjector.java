/*
 * Sets both the circleApi and homeApi fields of a NearbyDetailsVM. The two providers given to
 * create are kept in fields. injectMembers takes one value from each and passes it to the matching
 * static setter, circleApi first and then homeApi. Either setter can also be called alone to set a
 * single field.
 */
package cool.dingstock.post.ui.post.nearby;

import cool.dingstock.appbase.net.api.home.HomeApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import cool.dingstock.appbase.net.api.circle.CircleApi;

@DaggerGenerated
@QualifierMetadata
public final class NearbyDetailsVMInjector implements MembersInjector<NearbyDetailsVM> {
  public final Provider<CircleApi> circleApiProvider;

  public final Provider<HomeApi> homeApiProvider;

  public NearbyDetailsVMInjector(Provider<CircleApi> circleApiProvider,
      Provider<HomeApi> homeApiProvider) {
    this.circleApiProvider = circleApiProvider;
    this.homeApiProvider = homeApiProvider;
  }

  public static MembersInjector<NearbyDetailsVM> create(Provider<CircleApi> circleApiProvider,
      Provider<HomeApi> homeApiProvider) {
    return new NearbyDetailsVMInjector(circleApiProvider, homeApiProvider);
  }

  @Override
  public void injectMembers(NearbyDetailsVM instance) {
    // If the CircleApi provider throws, homeApi is left unset, because it is only assigned after
    // this step.
    injectCircleApi(instance, circleApiProvider.get());
    injectHomeApi(instance, homeApiProvider.get());
  }

  @InjectedFieldSignature("cool.dingstock.post.ui.post.nearby.NearbyDetailsVM.circleApi")
  public static void injectCircleApi(NearbyDetailsVM instance, CircleApi circleApi) {
    instance.circleApi = circleApi;
  }

  @InjectedFieldSignature("cool.dingstock.post.ui.post.nearby.NearbyDetailsVM.homeApi")
  public static void injectHomeApi(NearbyDetailsVM instance, HomeApi homeApi) {
    instance.homeApi = homeApi;
  }
}
