/*
 * Dagger members injector that fills AccountHelper's accountApi field. Each injectMembers call
 * takes one AccountApi from the provider and hands it to the static injectAccountApi, which writes
 * the field directly, so that field must stay non-private and keep its name.
 */
package cool.dingstock.appbase.net.api.account;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class AccountHelper_MembersInjector implements MembersInjector<AccountHelper> {
  private final Provider<AccountApi> accountApiProvider;

  public AccountHelper_MembersInjector(Provider<AccountApi> accountApiProvider) {
    this.accountApiProvider = accountApiProvider;
  }

  @Override
  public void injectMembers(AccountHelper instance) {
    injectAccountApi(instance, accountApiProvider.get());
  }

  @InjectedFieldSignature("cool.dingstock.appbase.net.api.account.AccountHelper.accountApi")
  public static void injectAccountApi(AccountHelper instance, AccountApi accountApi) {
    instance.accountApi = accountApi;
  }
}
