/*
 * Sets boxApi and shopApi on an existing BoxClothViewModel. The constructor keeps a Provider for
 * each. injectMembers pulls one BoxApi and one ShopApi per call, boxApi first, and passes each to
 * a public static setter that only assigns the field.
 */
package cool.dalrora.box.ui.activity.store.cloth;

import cool.dingstock.box.ui.activity.store.cloth.BoxClothViewModel;

import cool.dingstock.appbase.net.api.box.BoxApi;
import cool.dingstock.appbase.net.api.shop.ShopApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BoxClothViewModel_MembersInjector implements MembersInjector<BoxClothViewModel> {
  private final Provider<BoxApi> boxApiProvider;

  private final Provider<ShopApi> shopApiProvider;

  public BoxClothViewModel_MembersInjector(Provider<BoxApi> boxApiProvider,
      Provider<ShopApi> shopApiProvider) {
    this.boxApiProvider = boxApiProvider;
    this.shopApiProvider = shopApiProvider;
  }

  @Override
  public void injectMembers(BoxClothViewModel instance) {
    injectBoxApi(instance, boxApiProvider.get());
    // If the BoxApi provider throws, this line never runs and shopApi keeps its earlier value.
    injectShopApi(instance, shopApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.box.ui.activity.store.cloth.BoxClothViewModel.boxApi")
  public static void injectBoxApi(BoxClothViewModel instance, BoxApi boxApi) {
    instance.boxApi = boxApi;
  }

  @InjectedFieldSignature("cool.dalrora.box.ui.activity.store.cloth.BoxClothViewModel.shopApi")
  public static void injectShopApi(BoxClothViewModel instance, ShopApi shopApi) {
    instance.shopApi = shopApi;
  }
}
