/*
 * Writes a ShoesApi into an existing SelectedDealDialogViewModel as a Dagger MembersInjector. The
 * provider given at construction or through create is queried in injectMembers, and its result is
 * stored through the static injectShoesApi, which can also be called by itself.
 */
package cool.dalrora.shoes.ui.dialog;

import cool.dingstock.shoes.ui.dialog.SelectedDealDialogViewModel;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import cool.dingstock.appbase.net.api.shoes.ShoesApi;

@DaggerGenerated
@QualifierMetadata
public final class SelectedDealDialogViewModelInjector implements MembersInjector<SelectedDealDialogViewModel> {
  public final Provider<ShoesApi> shoesApiProvider;

  public SelectedDealDialogViewModelInjector(Provider<ShoesApi> shoesApiProvider) {
    this.shoesApiProvider = shoesApiProvider;
  }

  public static MembersInjector<SelectedDealDialogViewModel> create(
      Provider<ShoesApi> shoesApiProvider) {
    return new SelectedDealDialogViewModelInjector(shoesApiProvider);
  }

  @Override
  public void injectMembers(SelectedDealDialogViewModel instance) {
    // The provider is read on every call; this class never caches the value.
    injectShoesApi(instance, shoesApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.shoes.ui.dialog.SelectedDealDialogViewModel.shoesApi")
  public static void injectShoesApi(SelectedDealDialogViewModel instance, ShoesApi shoesApi) {
    instance.shoesApi = shoesApi;
  }
}
