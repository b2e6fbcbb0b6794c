/*
 * Writes a ShoesApi into an existing SeriesDetailsHeader widget as a Dagger MembersInjector.
 * injectMembers reads the provider kept from construction and passes the value to the static
 * injectShoesApi, which just assigns the field.
 */
package cool.dalrora.shoes.ui.widget;

import cool.dingstock.shoes.ui.widget.SeriesDetailsHeader;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import cool.dingstock.appbase.net.api.shoes.ShoesApi;

@DaggerGenerated
@QualifierMetadata
public final class SeriesDetailsHeaderInjector implements MembersInjector<SeriesDetailsHeader> {
  public final Provider<ShoesApi> shoesApiProvider;

  public SeriesDetailsHeaderInjector(Provider<ShoesApi> shoesApiProvider) {
    this.shoesApiProvider = shoesApiProvider;
  }

  public static MembersInjector<SeriesDetailsHeader> create(
      Provider<ShoesApi> shoesApiProvider) {
    return new SeriesDetailsHeaderInjector(shoesApiProvider);
  }

  @Override
  public void injectMembers(SeriesDetailsHeader instance) {
    // Reads the provider anew on each call, so injecting the same widget twice may store a
    // different instance.
    injectShoesApi(instance, shoesApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.shoes.ui.widget.SeriesDetailsHeader.shoesApi")
  public static void injectShoesApi(SeriesDetailsHeader instance, ShoesApi shoesApi) {
    instance.shoesApi = shoesApi;
  }
}
