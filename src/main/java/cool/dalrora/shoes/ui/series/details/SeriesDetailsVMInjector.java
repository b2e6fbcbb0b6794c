/*
 * Supplies the shoesApi and homeApi fields of an existing SeriesDetailsVM as a Dagger
 * MembersInjector. The providers are held from construction, directly or through create, and are
 * not queried until injectMembers runs. injectMembers passes each value to a static setter that
 * assigns one field, and the setters can also place a value by hand.
 */
package cool.dalrora.shoes.ui.series.details;

import cool.dingstock.shoes.ui.series.details.SeriesDetailsVM;
import cool.dingstock.appbase.net.api.home.HomeApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import cool.dingstock.appbase.net.api.shoes.ShoesApi;

@DaggerGenerated
@QualifierMetadata
public final class SeriesDetailsVMInjector implements MembersInjector<SeriesDetailsVM> {
  public final Provider<ShoesApi> shoesApiProvider;

  public final Provider<HomeApi> homeApiProvider;

  public SeriesDetailsVMInjector(Provider<ShoesApi> shoesApiProvider,
      Provider<HomeApi> homeApiProvider) {
    this.shoesApiProvider = shoesApiProvider;
    this.homeApiProvider = homeApiProvider;
  }

  public static MembersInjector<SeriesDetailsVM> create(Provider<ShoesApi> shoesApiProvider,
      Provider<HomeApi> homeApiProvider) {
    return new SeriesDetailsVMInjector(shoesApiProvider, homeApiProvider);
  }

  @Override
  public void injectMembers(SeriesDetailsVM instance) {
    // shoesApi is assigned before homeApi, so a failure in the second provider leaves the first
    // field already set.
    injectShoesApi(instance, shoesApiProvider.get());
    injectHomeApi(instance, homeApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.shoes.ui.series.details.SeriesDetailsVM.shoesApi")
  public static void injectShoesApi(SeriesDetailsVM instance, ShoesApi shoesApi) {
    instance.shoesApi = shoesApi;
  }

  @InjectedFieldSignature("cool.dalrora.shoes.ui.series.details.SeriesDetailsVM.homeApi")
  public static void injectHomeApi(SeriesDetailsVM instance, HomeApi homeApi) {
    instance.homeApi = homeApi;
  }
}
