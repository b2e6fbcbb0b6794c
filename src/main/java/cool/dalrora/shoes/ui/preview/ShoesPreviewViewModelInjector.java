/*
 * Writes a ShoesApi into an existing ShoesPreviewViewModel as a Dagger MembersInjector. The
 * provider kept from construction is queried only when injectMembers runs, and its value goes
 * through the static injectShoesApi, which can also be called alone with any value.
 */
package cool.dalrora.shoes.ui.preview;

import cool.dingstock.shoes.ui.preview.ShoesPreviewViewModel;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import cool.dingstock.appbase.net.api.shoes.ShoesApi;

@DaggerGenerated
@QualifierMetadata
public final class ShoesPreviewViewModelInjector implements MembersInjector<ShoesPreviewViewModel> {
  public final Provider<ShoesApi> shoesApiProvider;

  public ShoesPreviewViewModelInjector(Provider<ShoesApi> shoesApiProvider) {
    this.shoesApiProvider = shoesApiProvider;
  }

  public static MembersInjector<ShoesPreviewViewModel> create(
      Provider<ShoesApi> shoesApiProvider) {
    return new ShoesPreviewViewModelInjector(shoesApiProvider);
  }

  @Override
  public void injectMembers(ShoesPreviewViewModel instance) {
    // Must run after the view model is constructed, since it only fills a field of the instance it
    // is given.
    injectShoesApi(instance, shoesApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.shoes.ui.preview.ShoesPreviewViewModel.shoesApi")
  public static void injectShoesApi(ShoesPreviewViewModel instance, ShoesApi shoesApi) {
    instance.shoesApi = shoesApi;
  }
}
