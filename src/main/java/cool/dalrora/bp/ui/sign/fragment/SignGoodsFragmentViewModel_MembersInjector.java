/*
 * Fills the bpApi field of a SignGoodsFragmentViewModel created elsewhere. The provider stored at
 * construction is read once per injectMembers call, and injectBpApi writes the result.
 */
package cool.dalrora.bp.ui.sign.fragment;

import cool.dingstock.bp.ui.sign.fragment.SignGoodsFragmentViewModel;
import cool.dingstock.appbase.net.api.bp.BpApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignGoodsFragmentViewModel_MembersInjector implements MembersInjector<SignGoodsFragmentViewModel> {
  private final Provider<BpApi> bpApiProvider;

  public SignGoodsFragmentViewModel_MembersInjector(Provider<BpApi> bpApiProvider) {
    this.bpApiProvider = bpApiProvider;
  }

  @Override
  public void injectMembers(SignGoodsFragmentViewModel instance) {
    injectBpApi(instance, bpApiProvider.get());
  }

  // Can be called without an injector; it skips the provider entirely and stores the given
  // argument, null included, as bpApi.
  @InjectedFieldSignature("cool.dalrora.bp.ui.sign.fragment.SignGoodsFragmentViewModel.bpApi")
  public static void injectBpApi(SignGoodsFragmentViewModel instance, BpApi bpApi) {
    instance.bpApi = bpApi;
  }
}
