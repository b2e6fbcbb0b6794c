/*
 * Sets two fields on an existing BoxCategoryViewModel from two stored providers, one for BoxApi
 * and one for ShopApi. injectMembers reads both once per call and hands each value to its own
 * static setter. The BoxApi value lands in the field named boxAPi, not boxApi. The BoxApi field is
 * set first, then shopApi.
 */
package cool.dalrora.box.ui.activity.store.category;

import cool.dingstock.box.ui.activity.store.category.BoxCategoryViewModel;

import cool.dingstock.appbase.net.api.box.BoxApi;
import cool.dingstock.appbase.net.api.shop.ShopApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BoxCategoryViewModel_MembersInjector implements MembersInjector<BoxCategoryViewModel> {
  private final Provider<BoxApi> boxApiProvider;

  private final Provider<ShopApi> shopApiProvider;

  public BoxCategoryViewModel_MembersInjector(Provider<BoxApi> boxApiProvider,
      Provider<ShopApi> shopApiProvider) {
    this.boxApiProvider = boxApiProvider;
    this.shopApiProvider = shopApiProvider;
  }

  @Override
  public void injectMembers(BoxCategoryViewModel instance) {
    injectBoxApi(instance, boxApiProvider.get());
    injectShopApi(instance, shopApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.box.ui.activity.store.category.BoxCategoryViewModel.boxAPi")
  public static void injectBoxApi(BoxCategoryViewModel instance, BoxApi boxApi) {
    // Renaming boxAPi in the view model means changing both this assignment and the signature
    // string above.
    instance.boxAPi = boxApi;
  }

  @InjectedFieldSignature("cool.dalrora.box.ui.activity.store.category.BoxCategoryViewModel.shopApi")
  public static void injectShopApi(BoxCategoryViewModel instance, ShopApi shopApi) {
    instance.shopApi = shopApi;
  }
}
