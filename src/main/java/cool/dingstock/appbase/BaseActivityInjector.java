/*
 * Static helper that writes the account API into AppBaseInitializer's accountApi field; the
 * private constructor keeps it from being instantiated.
 */
package cool.dingstock.appbase;

import cool.dingstock.appbase.net.api.account.AccountApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * Sets AppBaseInitializer's accountApi.
 */
@QualifierMetadata
@DaggerGenerated
public final class BaseActivityInjector {
  private BaseActivityInjector() {
  }

  @InjectedFieldSignature("cool.dingstock.appbase.AppBaseInitializer.accountApi")
  public static void injectAccountApi(AppBaseInitializer instance, AccountApi accountApi) {
    // The public field is overwritten outright, so any earlier value is replaced, null included.
    instance.accountApi = accountApi;
  }
}
