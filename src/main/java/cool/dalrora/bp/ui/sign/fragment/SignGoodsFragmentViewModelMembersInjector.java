/*
 * Sets the bpApi field of a SignGoodsFragmentViewModel. create wraps the constructor, which stores
 * a Provider. injectMembers later pulls a BpApi from that Provider and assigns it through
 * injectBpApi, which may also be called directly with a ready BpApi.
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
public final class SignGoodsFragmentViewModelMembersInjector implements MembersInjector<SignGoodsFragmentViewModel> {
  public final Provider<BpApi> bpApiProvider;

  public SignGoodsFragmentViewModelMembersInjector(Provider<BpApi> bpApiProvider) {
    this.bpApiProvider = bpApiProvider;
  }

  public static MembersInjector<SignGoodsFragmentViewModel> create(Provider<BpApi> bpApiProvider) {
    return new SignGoodsFragmentViewModelMembersInjector(bpApiProvider);
  }

  @Override
  public void injectMembers(SignGoodsFragmentViewModel instance) {
    injectBpApi(instance, bpApiProvider.get());
  }

  /**
   * Names the SignGoodsFragmentViewModel field this method writes. The direct assignment needs
   * that field to be visible from this package, so it cannot be private.
   */
  @InjectedFieldSignature("cool.dalrora.bp.ui.sign.fragment.SignGoodsFragmentViewModel.bpApi")
  public static void injectBpApi(SignGoodsFragmentViewModel instance, BpApi bpApi) {
    instance.bpApi = bpApi;
  }
}
