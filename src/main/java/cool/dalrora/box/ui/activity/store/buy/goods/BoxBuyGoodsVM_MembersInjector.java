/*
 * Sets the boxApi field of an existing BoxBuyGoodsVM. injectMembers reads the stored Provider of
 * BoxApi once per call and passes that value to the static injectBoxApi, which writes it into the
 * field.
 */
package cool.dalrora.box.ui.activity.store.buy.goods;

import cool.dingstock.box.ui.activity.store.buy.goods.BoxBuyGoodsVM;

import cool.dingstock.appbase.net.api.box.BoxApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BoxBuyGoodsVM_MembersInjector implements MembersInjector<BoxBuyGoodsVM> {
  private final Provider<BoxApi> boxApiProvider;

  public BoxBuyGoodsVM_MembersInjector(Provider<BoxApi> boxApiProvider) {
    this.boxApiProvider = boxApiProvider;
  }

  @Override
  public void injectMembers(BoxBuyGoodsVM instance) {
    // The instance must already be constructed, and no field other than boxApi is touched here.
    injectBoxApi(instance, boxApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.box.ui.activity.store.buy.goods.BoxBuyGoodsVM.boxApi")
  public static void injectBoxApi(BoxBuyGoodsVM instance, BoxApi boxApi) {
    instance.boxApi = boxApi;
  }
}
