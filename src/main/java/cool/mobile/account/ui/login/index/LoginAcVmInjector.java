/*
 * Sets the injected accountApi of LoginAcVm (the account component's member injection).
 */
package cool.mobile.account.ui.login.index;

import cool.dingstock.appbase.net.api.account.AccountApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LoginAcVmInjector {
  /**
   * Private and empty, so the class serves only as a holder of one static method.
   */
  private LoginAcVmInjector() {
  }

  /**
   * Until this assignment runs, checkLogin would throw on reading the lateinit accountApi.
   * LoginAcVm therefore requests injection from its init block.
   */
  @InjectedFieldSignature("cool.mobile.account.ui.login.index.LoginAcVm.accountApi")
  public static void injectAccountApi(LoginAcVm instance, AccountApi accountApi) {
    instance.accountApi = accountApi;
  }
}
