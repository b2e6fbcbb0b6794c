/*
 * Gives a SignGoodsViewModel its BpApi. The Provider captured at construction is asked for a value
 * on each injectMembers call, and the value is written through the static injectBpApi.
 */
package cool.dalrora.bp.ui.sign;

import cool.dingstock.bp.ui.sign.SignGoodsViewModel;
import cool.dingstock.appbase.net.api.bp.BpApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SignGoodsViewModelMembersInjector implements MembersInjector<SignGoodsViewModel> {
  public final Provider<BpApi> bpApiProvider;

  public SignGoodsViewModelMembersInjector(Provider<BpApi> bpApiProvider) {
    this.bpApiProvider = bpApiProvider;
  }

  public static MembersInjector<SignGoodsViewModel> create(Provider<BpApi> bpApiProvider) {
    return new SignGoodsViewModelMembersInjector(bpApiProvider);
  }

  @Override
  public void injectMembers(SignGoodsViewModel instance) {
    // Calling this again fetches from the Provider again and replaces bpApi. Whether the value is
    // a fresh object depends on that Provider.
    injectBpApi(instance, bpApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.bp.ui.sign.SignGoodsViewModel.bpApi")
  public static void injectBpApi(SignGoodsViewModel instance, BpApi bpApi) {
    instance.bpApi = bpApi;
  }
}
