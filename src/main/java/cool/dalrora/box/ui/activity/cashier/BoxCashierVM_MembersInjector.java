/*
 * Sets the boxApi field of an existing BoxCashierVM from a stored Provider of BoxApi.
 * injectMembers reads the provider once per call and hands the result to injectBoxApi, which
 * assigns it as given, null included.
 */
package cool.dalrora.box.ui.activity.cashier;

import cool.dingstock.box.ui.activity.cashier.BoxCashierVM;

import cool.dingstock.appbase.net.api.box.BoxApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BoxCashierVM_MembersInjector implements MembersInjector<BoxCashierVM> {
  private final Provider<BoxApi> boxApiProvider;

  public BoxCashierVM_MembersInjector(Provider<BoxApi> boxApiProvider) {
    this.boxApiProvider = boxApiProvider;
  }

  @Override
  public void injectMembers(BoxCashierVM instance) {
    injectBoxApi(instance, boxApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.box.ui.activity.cashier.BoxCashierVM.boxApi")
  public static void injectBoxApi(BoxCashierVM instance, BoxApi boxApi) {
    instance.boxApi = boxApi;
  }
}
