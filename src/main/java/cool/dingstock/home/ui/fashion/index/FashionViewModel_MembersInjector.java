/*
 * Supplies the homeApi field of a FashionViewModel that already exists, pulling one HomeApi from
 * the stored provider on each injectMembers call.
 */
package cool.dingstock.home.ui.fashion.index;

import cool.dingstock.appbase.net.api.home.HomeApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FashionViewModel_MembersInjector
    implements MembersInjector<FashionViewModel> {
  private final Provider<HomeApi> homeApiProvider;

  public FashionViewModel_MembersInjector(Provider<HomeApi> homeApiProvider) {
    this.homeApiProvider = homeApiProvider;
  }

  @Override
  public void injectMembers(FashionViewModel instance) {
    // Calling injectMembers twice asks the provider again and replaces the field with the new
    // result.
    injectHomeApi(instance, homeApiProvider.get());
  }

  /**
   * Writes the field exactly as given, with no null check.
   */
  @InjectedFieldSignature("cool.dingstock.home.ui.fashion.index.FashionViewModel.homeApi")
  public static void injectHomeApi(FashionViewModel instance, HomeApi homeApi) {
    instance.homeApi = homeApi;
  }
}
