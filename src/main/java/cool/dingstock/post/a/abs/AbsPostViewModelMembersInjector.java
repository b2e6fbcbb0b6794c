/*
 * Sets the circleApi and homeApi fields of an AbsPostViewModel. injectMembers takes one value from
 * each stored provider and passes it to the matching static setter. DaggerPostComponent bypasses
 * these providers and calls the same setters itself, with a newly built CircleApi and its own
 * HomeApi.
 */
package cool.dingstock.post.a.abs;

import cool.dingstock.appbase.net.api.home.HomeApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import cool.dingstock.appbase.net.api.circle.CircleApi;

@DaggerGenerated
@QualifierMetadata
public final class AbsPostViewModelMembersInjector implements MembersInjector<AbsPostViewModel> {
  public final Provider<CircleApi> circleApiProvider;

  public final Provider<HomeApi> homeApiProvider;

  public AbsPostViewModelMembersInjector(Provider<CircleApi> circleApiProvider,
      Provider<HomeApi> homeApiProvider) {
    this.circleApiProvider = circleApiProvider;
    this.homeApiProvider = homeApiProvider;
  }

  public static MembersInjector<AbsPostViewModel> create(Provider<CircleApi> circleApiProvider,
      Provider<HomeApi> homeApiProvider) {
    return new AbsPostViewModelMembersInjector(circleApiProvider, homeApiProvider);
  }

  /**
   * CircleApi is fetched and assigned before HomeApi; if a provider throws, the field it was meant
   * for and any later field keep their previous values.
   */
  @Override
  public void injectMembers(AbsPostViewModel instance) {
    injectCircleApi(instance, circleApiProvider.get());
    injectHomeApi(instance, homeApiProvider.get());
  }

  /**
   * Static, so a caller can set one field without holding an injector or its providers.
   */
  @InjectedFieldSignature("cool.dingstock.post.a.abs.AbsPostViewModel.circleApi")
  public static void injectCircleApi(AbsPostViewModel instance, CircleApi circleApi) {
    instance.circleApi = circleApi;
  }

  @InjectedFieldSignature("cool.dingstock.post.a.abs.AbsPostViewModel.homeApi")
  public static void injectHomeApi(AbsPostViewModel instance, HomeApi homeApi) {
    instance.homeApi = homeApi;
  }
}
