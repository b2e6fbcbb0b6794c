/*
 * Dagger injector that sets ImNotificationViewModel's accountApi field with a value taken from its
 * provider on each injection.
 */
package cool.dingstock.im.viewmodel;

import cool.dingstock.appbase.net.api.account.AccountApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ImNotificationViewModelMembersInjector implements MembersInjector<ImNotificationViewModel> {
  public final Provider<AccountApi> accountApiProvider;

  public ImNotificationViewModelMembersInjector(Provider<AccountApi> accountApiProvider) {
    this.accountApiProvider = accountApiProvider;
  }

  public static MembersInjector<ImNotificationViewModel> create(
      Provider<AccountApi> accountApiProvider) {
    return new ImNotificationViewModelMembersInjector(accountApiProvider);
  }

  @InjectedFieldSignature("cool.dingstock.im.viewmodel.ImNotificationViewModel.accountApi")
  public static void injectAccountApi(ImNotificationViewModel instance, AccountApi accountApi) {
    // Assigns the field directly, so accountApi must stay accessible from this package.
    instance.accountApi = accountApi;
  }

  @Override
  public void injectMembers(ImNotificationViewModel instance) {
    // Calls get() on the provider again for each instance injected, rather than caching the value
    // here.
    injectAccountApi(instance, accountApiProvider.get());
  }
}
