/*
 * Sets the homeApi field of an existing FashionBrandViewModel from a stored Provider, following
 * Dagger's MembersInjector contract.
 */
package cool.dingstock.home.ui.fashion.brand;

import cool.dingstock.appbase.net.api.home.HomeApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FashionBrandViewModel_MembersInjector
    implements MembersInjector<FashionBrandViewModel> {
  private final Provider<HomeApi> homeApiProvider;

  /**
   * Keeps the provider without calling it; no HomeApi is requested until injectMembers runs.
   */
  public FashionBrandViewModel_MembersInjector(Provider<HomeApi> homeApiProvider) {
    this.homeApiProvider = homeApiProvider;
  }

  @Override
  public void injectMembers(FashionBrandViewModel instance) {
    injectHomeApi(instance, homeApiProvider.get());
  }

  /**
   * Static, so the field can also be set directly with a chosen HomeApi without the provider; the
   * assignment overwrites any earlier value.
   */
  @InjectedFieldSignature("cool.dingstock.home.ui.fashion.brand.FashionBrandViewModel.homeApi")
  public static void injectHomeApi(FashionBrandViewModel instance, HomeApi homeApi) {
    instance.homeApi = homeApi;
  }
}
