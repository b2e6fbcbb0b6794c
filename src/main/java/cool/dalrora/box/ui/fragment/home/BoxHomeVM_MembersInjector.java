/*
 * Sets the shopApi field of an existing BoxHomeVM. It is the only injector in these files that
 * supplies no BoxApi. injectMembers reads the stored Provider of ShopApi once per call and hands
 * the value to injectShopApi, which assigns it.
 */
package cool.dalrora.box.ui.fragment.home;

import cool.dingstock.box.ui.fragment.home.BoxHomeVM;

import cool.dingstock.appbase.net.api.shop.ShopApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BoxHomeVM_MembersInjector implements MembersInjector<BoxHomeVM> {
  private final Provider<ShopApi> shopApiProvider;

  public BoxHomeVM_MembersInjector(Provider<ShopApi> shopApiProvider) {
    this.shopApiProvider = shopApiProvider;
  }

  @Override
  public void injectMembers(BoxHomeVM instance) {
    // Each call reads the provider anew.
    injectShopApi(instance, shopApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.box.ui.fragment.home.BoxHomeVM.shopApi")
  public static void injectShopApi(BoxHomeVM instance, ShopApi shopApi) {
    instance.shopApi = shopApi;
  }
}
