/*
 * Supplies the circleApi and commonApi fields of an existing AuthViewModel as a Dagger
 * MembersInjector. Both providers are kept from construction and are queried only inside
 * injectMembers, which forwards each result to a static setter. Those setters write the field
 * directly and also work when called alone.
 */
package cool.dalrora.shoes.ui.dialog;

import cool.dingstock.shoes.ui.dialog.AuthViewModel;
import cool.dingstock.appbase.net.api.common.CommonApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import cool.dingstock.appbase.net.api.circle.CircleApi;

@DaggerGenerated
@QualifierMetadata
public final class AuthViewModelInjector implements MembersInjector<AuthViewModel> {
  public final Provider<CircleApi> circleApiProvider;

  public final Provider<CommonApi> commonApiProvider;

  public AuthViewModelInjector(Provider<CircleApi> circleApiProvider,
      Provider<CommonApi> commonApiProvider) {
    this.circleApiProvider = circleApiProvider;
    this.commonApiProvider = commonApiProvider;
  }

  public static MembersInjector<AuthViewModel> create(Provider<CircleApi> circleApiProvider,
      Provider<CommonApi> commonApiProvider) {
    return new AuthViewModelInjector(circleApiProvider, commonApiProvider);
  }

  @Override
  public void injectMembers(AuthViewModel instance) {
    // Fields are set in this order, so if the second provider throws, circleApi is already
    // assigned and commonApi keeps its previous value.
    injectCircleApi(instance, circleApiProvider.get());
    injectCommonApi(instance, commonApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.shoes.ui.dialog.AuthViewModel.circleApi")
  public static void injectCircleApi(AuthViewModel instance, CircleApi circleApi) {
    instance.circleApi = circleApi;
  }

  @InjectedFieldSignature("cool.dalrora.shoes.ui.dialog.AuthViewModel.commonApi")
  public static void injectCommonApi(AuthViewModel instance, CommonApi commonApi) {
    instance.commonApi = commonApi;
  }
}
