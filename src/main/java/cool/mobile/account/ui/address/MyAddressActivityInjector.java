/*
 * Sets the injected accountApi of MyAddressActivity (the account component's member injection).
 */
package cool.mobile.account.ui.address;

import cool.dingstock.appbase.net.api.account.AccountApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * Dagger member-injection helper with no instances. Its only method writes the given AccountApi
 * into the given MyAddressActivity's accountApi field.
 */
@QualifierMetadata
@DaggerGenerated
public final class MyAddressActivityInjector {
  private MyAddressActivityInjector() {
  }

  @InjectedFieldSignature("cool.mobile.account.ui.address.MyAddressActivity.accountApi")
  public static void injectAccountApi(MyAddressActivity instance, AccountApi accountApi) {
    instance.accountApi = accountApi;
  }
}
