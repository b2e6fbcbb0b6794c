/*
 * Static setter for PayModule's injected accountApi, called with the module and the api to store.
 */
package cool.dingstock.appbase.webview.module;

import cool.dingstock.appbase.net.api.account.AccountApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * Sets PayModule's accountApi.
 */
@QualifierMetadata
@DaggerGenerated
public final class PayModule_MembersInjector {
  /**
   * Never instantiated.
   */
  private PayModule_MembersInjector() {
  }

  @InjectedFieldSignature("cool.dingstock.appbase.webview.module.PayModule.accountApi")
  public static void injectAccountApi(PayModule instance, AccountApi accountApi) {
    // Writes the lateinit field directly, with no null check.
    instance.accountApi = accountApi;
  }
}
