/*
 * One static method writes a given AccountApi straight into an AccountHelper instance's accountApi
 * field; with only a private constructor, the class is used through that static call.
 */
package cool.dingstock.appbase.net.api.account;


import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * Sets AccountHelper's accountApi.
 */
@QualifierMetadata
@DaggerGenerated
public final class AccountApiMembersInjector {
  private AccountApiMembersInjector() {
  }

  @InjectedFieldSignature("cool.dingstock.appbase.net.api.account.AccountHelper.accountApi")
  public static void injectAccountApi(AccountHelper instance, AccountApi value) {
    instance.accountApi = value;
  }
}
