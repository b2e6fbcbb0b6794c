/*
 * Supplies the shoesApi and homeApi fields of an AllPictureViewModel that was built elsewhere, as
 * a Dagger MembersInjector. The providers are stored at construction, either directly or through
 * create, and are read only when injectMembers runs. injectMembers passes each value to a static
 * setter that writes one field. The setters can also be called alone to place a chosen value.
 */
package cool.dalrora.shoes.ui.allPicture;

import cool.dingstock.shoes.ui.allPicture.AllPictureViewModel;
import cool.dingstock.appbase.net.api.home.HomeApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import cool.dingstock.appbase.net.api.shoes.ShoesApi;

@DaggerGenerated
@QualifierMetadata
public final class AllPictureViewModelInjector implements MembersInjector<AllPictureViewModel> {
  public final Provider<ShoesApi> shoesApiProvider;

  public final Provider<HomeApi> homeApiProvider;

  public AllPictureViewModelInjector(Provider<ShoesApi> shoesApiProvider,
      Provider<HomeApi> homeApiProvider) {
    this.shoesApiProvider = shoesApiProvider;
    this.homeApiProvider = homeApiProvider;
  }

  public static MembersInjector<AllPictureViewModel> create(
      Provider<ShoesApi> shoesApiProvider, Provider<HomeApi> homeApiProvider) {
    return new AllPictureViewModelInjector(shoesApiProvider, homeApiProvider);
  }

  @Override
  public void injectMembers(AllPictureViewModel instance) {
    // Each call does a fresh get, so whether instances are shared between view models depends on
    // how the providers themselves are scoped.
    injectShoesApi(instance, shoesApiProvider.get());
    injectHomeApi(instance, homeApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.shoes.ui.allPicture.AllPictureViewModel.shoesApi")
  public static void injectShoesApi(AllPictureViewModel instance, ShoesApi shoesApi) {
    instance.shoesApi = shoesApi;
  }

  @InjectedFieldSignature("cool.dalrora.shoes.ui.allPicture.AllPictureViewModel.homeApi")
  public static void injectHomeApi(AllPictureViewModel instance, HomeApi homeApi) {
    instance.homeApi = homeApi;
  }
}
