/*
 * Fills VerifyViewModel's commonApi field, either from a provider held by this object in
 * injectMembers or from a value passed to the static setter. The settings component calls the
 * setter with its memoized CommonApi, which UserEditViewModel also receives.
 */
package cool.dingstock.setting.ui.verify;

import cool.dingstock.appbase.net.api.common.CommonApi;

import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class VerifyViewModel_MembersInjector implements MembersInjector<VerifyViewModel> {
  private final Provider<CommonApi> commonApiProvider;

  public VerifyViewModel_MembersInjector(Provider<CommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  public static MembersInjector<VerifyViewModel> create(Provider<CommonApi> commonApiProvider) {
    return new VerifyViewModel_MembersInjector(commonApiProvider);
  }

  @Override
  public void injectMembers(VerifyViewModel instance) {
    // The provider is asked once for each instance injected.
    injectCommonApi(instance, commonApiProvider.get());
  }

  @InjectedFieldSignature("cool.dingstock.setting.ui.verify.VerifyViewModel.commonApi")
  public static void injectCommonApi(VerifyViewModel instance, CommonApi commonApi) {
    // Assigns without checks, replacing any value set earlier.
    instance.commonApi = commonApi;
  }
}
