/*
 * Sets the injected accountApi of LoginIndexVM (the account component's member injection).
 */
package cool.mobile.account.ui.login.fragment.index;

import cool.dingstock.appbase.net.api.account.AccountApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * Dagger member-injection helper with no instances. Its only method writes the given AccountApi
 * into the given LoginIndexVM's accountApi field.
 */
@QualifierMetadata
@DaggerGenerated
public final class LoginIndexVMInjector {
  private LoginIndexVMInjector() {
  }

  @InjectedFieldSignature("cool.mobile.account.ui.login.fragment.index.LoginIndexVM.accountApi")
  public static void injectAccountApi(LoginIndexVM instance, AccountApi accountApi) {
    instance.accountApi = accountApi;
  }
}
