/*
 * Static setter for AccountModule's injected accountApi, called with the module and the api to
 * store.
 */
package cool.dingstock.appbase.webview.module;

import cool.dingstock.appbase.net.api.account.AccountApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * Sets AccountModule's accountApi.
 */
@QualifierMetadata
@DaggerGenerated
public final class AccountModule_MembersInjector {
  /**
   * Never instantiated.
   */
  private AccountModule_MembersInjector() {
  }

  @InjectedFieldSignature("cool.dingstock.appbase.webview.module.AccountModule.accountApi")
  public static void injectAccountApi(AccountModule instance, AccountApi accountApi) {
    // Writes the lateinit field directly, with no null check.
    instance.accountApi = accountApi;
  }
}
