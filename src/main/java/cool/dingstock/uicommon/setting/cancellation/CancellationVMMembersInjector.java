/*
 * Supplies CancellationVM's accountApi field for Dagger. The constructor or create keeps an
 * AccountApi provider, and injectMembers takes one instance from it per call and assigns it
 * through the static injectAccountApi, which can also set the field directly.
 */
package cool.dingstock.uicommon.setting.cancellation;

import cool.dingstock.appbase.net.api.account.AccountApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CancellationVMMembersInjector implements MembersInjector<CancellationVM> {
  public final Provider<AccountApi> accountApiProvider;

  public CancellationVMMembersInjector(Provider<AccountApi> accountApiProvider) {
    this.accountApiProvider = accountApiProvider;
  }

  public static MembersInjector<CancellationVM> create(
      Provider<AccountApi> accountApiProvider) {
    return new CancellationVMMembersInjector(accountApiProvider);
  }

  @Override
  public void injectMembers(CancellationVM instance) {
    // A fresh get call happens on each injection, so sharing of the AccountApi instance follows
    // the provider's scope.
    injectAccountApi(instance, accountApiProvider.get());
  }

  @InjectedFieldSignature("cool.dingstock.uicommon.setting.cancellation.CancellationVM.accountApi")
  public static void injectAccountApi(CancellationVM instance, AccountApi accountApi) {
    instance.accountApi = accountApi;
  }
}
