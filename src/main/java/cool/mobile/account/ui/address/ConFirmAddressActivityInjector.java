/*
 * Sets the injected accountApi of ConFirmAddressActivity (the account component's member injection).
 */
package cool.mobile.account.ui.address;

import cool.dingstock.appbase.net.api.account.AccountApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * Dagger member-injection helper with no instances. Its only method writes the given AccountApi
 * into the given ConFirmAddressActivity's accountApi field.
 */
@QualifierMetadata
@DaggerGenerated
public final class ConFirmAddressActivityInjector {
  private ConFirmAddressActivityInjector() {
  }

  @InjectedFieldSignature("cool.mobile.account.ui.address.ConFirmAddressActivity.accountApi")
  public static void injectAccountApi(ConFirmAddressActivity instance, AccountApi accountApi) {
    instance.accountApi = accountApi;
  }
}
