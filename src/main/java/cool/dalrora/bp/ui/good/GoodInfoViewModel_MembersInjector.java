/*
 * Supplies a GoodInfoViewModel with its bpApi: the provider saved at construction is read on each
 * injectMembers call, and injectBpApi writes that value straight into the instance.
 */
package cool.dalrora.bp.ui.good;

import cool.dingstock.bp.ui.good.GoodInfoViewModel;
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
public final class GoodInfoViewModel_MembersInjector implements MembersInjector<GoodInfoViewModel> {
  private final Provider<BpApi> bpApiProvider;

  public GoodInfoViewModel_MembersInjector(Provider<BpApi> bpApiProvider) {
    this.bpApiProvider = bpApiProvider;
  }

  @Override
  public void injectMembers(GoodInfoViewModel instance) {
    // Each call performs a fresh get, so repeated injection may store a different BpApi object if
    // the provider yields a new one each time.
    injectBpApi(instance, bpApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.bp.ui.good.GoodInfoViewModel.bpApi")
  public static void injectBpApi(GoodInfoViewModel instance, BpApi bpApi) {
    instance.bpApi = bpApi;
  }
}
