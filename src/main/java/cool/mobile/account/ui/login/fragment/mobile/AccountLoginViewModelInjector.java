/*
 * Sets the injected accountApi of AccountLoginViewModel (the account component's member injection).
 */
package cool.mobile.account.ui.login.fragment.mobile;

import cool.dingstock.appbase.net.api.account.AccountApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AccountLoginViewModelInjector {
  /**
   * Private and empty, so no instance can be made from outside the class.
   */
  private AccountLoginViewModelInjector() {
  }

  /**
   * The Kotlin field is lateinit, so reading accountApi before this assignment throws. The view
   * model asks for injection in its init block, before sendSms or login can run.
   */
  @InjectedFieldSignature("cool.mobile.account.ui.login.fragment.mobile.AccountLoginViewModel.accountApi")
  public static void injectAccountApi(AccountLoginViewModel instance, AccountApi accountApi) {
    instance.accountApi = accountApi;
  }
}
