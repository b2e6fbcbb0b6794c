/*
 * Sets the injected accountApi and commonApi of MyAddAddressViewModel (the account component's
 * member injection).
 */
package cool.mobile.account.ui.address;

import cool.dingstock.appbase.net.api.account.AccountApi;
import cool.dingstock.appbase.net.api.common.CommonApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * Dagger member-injection helper with no instances. It writes the given AccountApi and CommonApi
 * into the matching fields of a MyAddAddressViewModel, one static method per field.
 */
@QualifierMetadata
@DaggerGenerated
public final class MyAddAddressViewModelInjector {
  private MyAddAddressViewModelInjector() {
  }

  /**
   * Sets accountApi, which the view model uses to create or update addresses.
   */
  @InjectedFieldSignature("cool.mobile.account.ui.address.MyAddAddressViewModel.accountApi")
  public static void injectAccountApi(MyAddAddressViewModel instance, AccountApi accountApi) {
    instance.accountApi = accountApi;
  }

  /**
   * Sets commonApi on the given view model.
   */
  @InjectedFieldSignature("cool.mobile.account.ui.address.MyAddAddressViewModel.commonApi")
  public static void injectCommonApi(MyAddAddressViewModel instance, CommonApi commonApi) {
    instance.commonApi = commonApi;
  }
}
