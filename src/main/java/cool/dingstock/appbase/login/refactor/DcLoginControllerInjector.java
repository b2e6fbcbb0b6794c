/*
 * Gives Dagger a static entry point that writes an AccountApi straight into a DcLoginController
 * instance's field.
 */
package cool.dingstock.appbase.login.refactor;

import cool.dalrora.appbase.login.refactor.DcLoginController;
import cool.dingstock.appbase.net.api.account.AccountApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * Sets DcLoginController's accountApi.
 */
@QualifierMetadata
@DaggerGenerated
public final class DcLoginControllerInjector {
  private DcLoginControllerInjector() {
  }

  @InjectedFieldSignature("cool.dalrora.appbase.login.refactor.DcLoginController.accountApi")
  public static void injectAccountApi(DcLoginController instance, AccountApi value) {
    // DcLoginController sits in another package, so this direct write needs its accountApi field
    // to be public.
    instance.accountApi = value;
  }
}
