/*
 * Fills two fields of a CircleDynamicEditViewModel, circleApi and commonApi, after construction.
 * Both providers are kept from create or the constructor. injectMembers fetches one value from
 * each and passes it to the matching static setter, circleApi first and commonApi second. Each
 * setter is a single field write and can also be called on its own.
 */
package cool.dalrora.find.ui.talk.publish.dynamic;

import cool.dingstock.find.ui.talk.publish.dynamic.CircleDynamicEditViewModel;
import cool.dingstock.appbase.net.api.common.CommonApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import cool.dingstock.appbase.net.api.circle.CircleApi;

@QualifierMetadata
@DaggerGenerated
public final class CircleDynamicEditViewModelMembersInjector implements MembersInjector<CircleDynamicEditViewModel> {
  public final Provider<CircleApi> circleApiProvider;

  public final Provider<CommonApi> commonApiProvider;

  /**
   * The arguments run circle, then common. Their types differ, so passing them in swapped order
   * would not compile.
   */
  public CircleDynamicEditViewModelMembersInjector(Provider<CircleApi> circleApiProvider,
      Provider<CommonApi> commonApiProvider) {
    this.circleApiProvider = circleApiProvider;
    this.commonApiProvider = commonApiProvider;
  }

  public static MembersInjector<CircleDynamicEditViewModel> create(
      Provider<CircleApi> circleApiProvider, Provider<CommonApi> commonApiProvider) {
    return new CircleDynamicEditViewModelMembersInjector(circleApiProvider, commonApiProvider);
  }

  @Override
  public void injectMembers(CircleDynamicEditViewModel instance) {
    // If circleApiProvider.get throws, the next line never runs and commonApi stays unset.
    injectCircleApi(instance, circleApiProvider.get());
    injectCommonApi(instance, commonApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.find.ui.talk.publish.dynamic.CircleDynamicEditViewModel.circleApi")
  public static void injectCircleApi(CircleDynamicEditViewModel instance, CircleApi circleApi) {
    instance.circleApi = circleApi;
  }

  @InjectedFieldSignature("cool.dalrora.find.ui.talk.publish.dynamic.CircleDynamicEditViewModel.commonApi")
  public static void injectCommonApi(CircleDynamicEditViewModel instance, CommonApi commonApi) {
    instance.commonApi = commonApi;
  }
}
