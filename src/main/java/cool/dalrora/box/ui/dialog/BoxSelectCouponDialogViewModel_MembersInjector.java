/*
 * Sets the boxApi field of an existing BoxSelectCouponDialogViewModel, a type from this same
 * package. injectMembers reads the stored Provider of BoxApi once per call and passes the value to
 * injectBoxApi, which assigns it.
 */
package cool.dalrora.box.ui.dialog;

import cool.dingstock.appbase.net.api.box.BoxApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BoxSelectCouponDialogViewModel_MembersInjector implements MembersInjector<BoxSelectCouponDialogViewModel> {
  private final Provider<BoxApi> boxApiProvider;

  public BoxSelectCouponDialogViewModel_MembersInjector(Provider<BoxApi> boxApiProvider) {
    this.boxApiProvider = boxApiProvider;
  }

  @Override
  public void injectMembers(BoxSelectCouponDialogViewModel instance) {
    // No other fields of the dialog view model are set here.
    injectBoxApi(instance, boxApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.box.ui.dialog.BoxSelectCouponDialogViewModel.boxApi")
  public static void injectBoxApi(BoxSelectCouponDialogViewModel instance, BoxApi boxApi) {
    instance.boxApi = boxApi;
  }
}
