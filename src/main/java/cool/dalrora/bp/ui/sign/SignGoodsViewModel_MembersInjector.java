/*
 * Gives an existing SignGoodsViewModel its bpApi. injectMembers takes one value from the stored
 * provider and passes it to the static injectBpApi, which assigns it to the field.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignGoodsViewModel_MembersInjector implements MembersInjector<SignGoodsViewModel> {
  private final Provider<BpApi> bpApiProvider;

  public SignGoodsViewModel_MembersInjector(Provider<BpApi> bpApiProvider) {
    this.bpApiProvider = bpApiProvider;
  }

  @Override
  public void injectMembers(SignGoodsViewModel instance) {
    // The provider is read each time this runs; injecting the same object again replaces bpApi
    // with the newest value.
    injectBpApi(instance, bpApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.bp.ui.sign.SignGoodsViewModel.bpApi")
  public static void injectBpApi(SignGoodsViewModel instance, BpApi bpApi) {
    instance.bpApi = bpApi;
  }
}
