/*
 * Writes a ShoesApi into an existing GoodsSeriesViewModel as a Dagger MembersInjector. Each time
 * injectMembers runs, it asks the stored provider for a value and hands it to the static
 * injectShoesApi, which only assigns the field.
 */
package cool.dalrora.shoes.ui.goodsSeries;

import cool.dingstock.shoes.ui.goodsSeries.GoodsSeriesViewModel;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import cool.dingstock.appbase.net.api.shoes.ShoesApi;

@DaggerGenerated
@QualifierMetadata
public final class GoodsSeriesViewModelInjector implements MembersInjector<GoodsSeriesViewModel> {
  public final Provider<ShoesApi> shoesApiProvider;

  public GoodsSeriesViewModelInjector(Provider<ShoesApi> shoesApiProvider) {
    this.shoesApiProvider = shoesApiProvider;
  }

  public static MembersInjector<GoodsSeriesViewModel> create(
      Provider<ShoesApi> shoesApiProvider) {
    return new GoodsSeriesViewModelInjector(shoesApiProvider);
  }

  @Override
  public void injectMembers(GoodsSeriesViewModel instance) {
    injectShoesApi(instance, shoesApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.shoes.ui.goodsSeries.GoodsSeriesViewModel.shoesApi")
  public static void injectShoesApi(GoodsSeriesViewModel instance, ShoesApi shoesApi) {
    // There is no null check here, so whatever value is passed, null included, is stored as is.
    instance.shoesApi = shoesApi;
  }
}
