/*
 * Sets the shopApi and boxApi fields of an already built BoxIndexViewModel, following Dagger's
 * MembersInjector contract. The constructor keeps one Provider per field. injectMembers asks each
 * provider for a value at call time and passes it to a static setter that writes the field
 * directly, so both fields must be visible from this class.
 */
package cool.dalrora.box.ui.fragment.index;

import cool.dingstock.box.ui.fragment.index.BoxIndexViewModel;

import cool.dingstock.appbase.net.api.box.BoxApi;
import cool.dingstock.appbase.net.api.shop.ShopApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BoxIndexViewModel_MembersInjector implements MembersInjector<BoxIndexViewModel> {
  private final Provider<ShopApi> shopApiProvider;

  private final Provider<BoxApi> boxApiProvider;

  public BoxIndexViewModel_MembersInjector(Provider<ShopApi> shopApiProvider,
      Provider<BoxApi> boxApiProvider) {
    this.shopApiProvider = shopApiProvider;
    this.boxApiProvider = boxApiProvider;
  }

  @Override
  public void injectMembers(BoxIndexViewModel instance) {
    // A new get() is asked of each provider on every call, so whether instances share one api
    // depends on the provider; shopApi is set first.
    injectShopApi(instance, shopApiProvider.get());
    injectBoxApi(instance, boxApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.box.ui.fragment.index.BoxIndexViewModel.boxApi")
  public static void injectBoxApi(BoxIndexViewModel instance, BoxApi boxApi) {
    instance.boxApi = boxApi;
  }

  @InjectedFieldSignature("cool.dalrora.box.ui.fragment.index.BoxIndexViewModel.shopApi")
  public static void injectShopApi(BoxIndexViewModel instance, ShopApi shopApi) {
    instance.shopApi = shopApi;
  }
}
