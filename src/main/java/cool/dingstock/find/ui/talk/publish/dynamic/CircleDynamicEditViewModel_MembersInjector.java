/*
 * Field-injects a CircleDynamicEditViewModel with two collaborators, a CircleApi and a CommonApi,
 * each drawn from its own Dagger Provider. injectMembers fetches and assigns circleApi first, then
 * commonApi, through one static setter per field; the setters share no state, so either can be
 * called alone.
 */
package cool.dingstock.find.ui.talk.publish.dynamic;

import cool.dingstock.appbase.net.api.circle.CircleApi;
import cool.dingstock.appbase.net.api.common.CommonApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CircleDynamicEditViewModel_MembersInjector implements MembersInjector<CircleDynamicEditViewModel> {
  private final Provider<CircleApi> circleApiProvider;

  private final Provider<CommonApi> commonApiProvider;

  public CircleDynamicEditViewModel_MembersInjector(Provider<CircleApi> circleApiProvider,
      Provider<CommonApi> commonApiProvider) {
    this.circleApiProvider = circleApiProvider;
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public void injectMembers(CircleDynamicEditViewModel instance) {
    // If circleApiProvider.get throws, commonApi is never assigned, leaving the instance only
    // partly injected.
    injectCircleApi(instance, circleApiProvider.get());
    injectCommonApi(instance, commonApiProvider.get());
  }

  @InjectedFieldSignature("cool.dingstock.find.ui.talk.publish.dynamic.CircleDynamicEditViewModel.circleApi")
  public static void injectCircleApi(CircleDynamicEditViewModel instance, CircleApi circleApi) {
    instance.circleApi = circleApi;
  }

  // Like injectCircleApi, a bare assignment with no null check.
  @InjectedFieldSignature("cool.dingstock.find.ui.talk.publish.dynamic.CircleDynamicEditViewModel.commonApi")
  public static void injectCommonApi(CircleDynamicEditViewModel instance, CommonApi commonApi) {
    instance.commonApi = commonApi;
  }
}
