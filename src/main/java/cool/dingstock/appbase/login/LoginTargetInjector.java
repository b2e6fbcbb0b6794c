/*
 * Gives Dagger a static entry point that writes an AccountApi straight into an
 * AccountLoginRepository instance's field.
 */
package cool.dingstock.appbase.login;

import cool.dingstock.appbase.net.api.account.AccountApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * Sets AccountLoginRepository's accountApi.
 */
@QualifierMetadata
@DaggerGenerated
public final class LoginTargetInjector {
  private LoginTargetInjector() {
  }

  @InjectedFieldSignature("cool.dingstock.appbase.login.AccountLoginRepository.accountApi")
  public static void injectAccountApi(AccountLoginRepository instance, AccountApi value) {
    // A plain field write with no null check, so accountApi cannot be private.
    instance.accountApi = value;
  }
}
