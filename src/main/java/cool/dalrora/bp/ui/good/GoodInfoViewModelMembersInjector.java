/*
 * Supplies the bpApi field of a GoodInfoViewModel from a Dagger Provider. create and the
 * constructor only capture the Provider, and injectMembers later fetches a value and assigns it
 * through injectBpApi.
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
public final class GoodInfoViewModelMembersInjector implements MembersInjector<GoodInfoViewModel> {
  public final Provider<BpApi> bpApiProvider;

  /**
   * Only stores the Provider. Nothing is fetched until injectMembers runs, so building this
   * injector never obtains a BpApi.
   */
  public GoodInfoViewModelMembersInjector(Provider<BpApi> bpApiProvider) {
    this.bpApiProvider = bpApiProvider;
  }

  public static MembersInjector<GoodInfoViewModel> create(Provider<BpApi> bpApiProvider) {
    return new GoodInfoViewModelMembersInjector(bpApiProvider);
  }

  @Override
  public void injectMembers(GoodInfoViewModel instance) {
    injectBpApi(instance, bpApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.bp.ui.good.GoodInfoViewModel.bpApi")
  public static void injectBpApi(GoodInfoViewModel instance, BpApi bpApi) {
    instance.bpApi = bpApi;
  }
}
