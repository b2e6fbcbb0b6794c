/*
 * Sets the boxApi field of an existing BoxGoodsDetailsVM. injectMembers fetches one BoxApi from
 * the stored Provider on each call and hands it to injectBoxApi, which assigns it with no check.
 */
package cool.dalrora.box.ui.activity.store.goods.details;

import cool.dingstock.box.ui.activity.store.goods.details.BoxGoodsDetailsVM;

import cool.dingstock.appbase.net.api.box.BoxApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BoxGoodsDetailsVM_MembersInjector implements MembersInjector<BoxGoodsDetailsVM> {
  /**
   * Set once in the constructor and final, and read only by injectMembers.
   */
  private final Provider<BoxApi> boxApiProvider;

  public BoxGoodsDetailsVM_MembersInjector(Provider<BoxApi> boxApiProvider) {
    this.boxApiProvider = boxApiProvider;
  }

  @Override
  public void injectMembers(BoxGoodsDetailsVM instance) {
    injectBoxApi(instance, boxApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.box.ui.activity.store.goods.details.BoxGoodsDetailsVM.boxApi")
  public static void injectBoxApi(BoxGoodsDetailsVM instance, BoxApi boxApi) {
    instance.boxApi = boxApi;
  }
}
