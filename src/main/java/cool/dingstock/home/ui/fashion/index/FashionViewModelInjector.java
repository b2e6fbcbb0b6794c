/*
 * Assigns a HomeApi from the stored provider to the homeApi field of a FashionViewModel. create
 * and the constructor only keep the provider; injectMembers calls get once for each instance
 * injected.
 */
package cool.dingstock.home.ui.fashion.index;

import cool.dingstock.appbase.net.api.home.HomeApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class FashionViewModelInjector implements MembersInjector<FashionViewModel> {
  public final Provider<HomeApi> homeApiProvider;

  public FashionViewModelInjector(Provider<HomeApi> homeApiProvider) {
    this.homeApiProvider = homeApiProvider;
  }

  public static MembersInjector<FashionViewModel> create(Provider<HomeApi> homeApiProvider) {
    return new FashionViewModelInjector(homeApiProvider);
  }

  @Override
  public void injectMembers(FashionViewModel instance) {
    // A new get call happens per injection, so sharing depends on the provider.
    injectHomeApi(instance, homeApiProvider.get());
  }

  @InjectedFieldSignature("cool.dingstock.home.ui.fashion.index.FashionViewModel.homeApi")
  public static void injectHomeApi(FashionViewModel instance, HomeApi homeApi) {
    instance.homeApi = homeApi;
  }
}
