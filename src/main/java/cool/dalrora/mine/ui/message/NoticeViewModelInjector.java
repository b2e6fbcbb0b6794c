/*
 * Fills the accountApi field of a NoticeViewModel that already exists. Each injectMembers call
 * takes a fresh value from the held provider.
 */
package cool.dalrora.mine.ui.message;

import cool.dingstock.mine.ui.message.NoticeViewModel;

import cool.dingstock.appbase.net.api.account.AccountApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class NoticeViewModelInjector implements MembersInjector<NoticeViewModel> {
  /**
   * This provider is queried once per injected instance, so whether instances share one AccountApi
   * depends on how the provider is scoped.
   */
  public final Provider<AccountApi> accountApiProvider;

  public NoticeViewModelInjector(Provider<AccountApi> accountApiProvider) {
    this.accountApiProvider = accountApiProvider;
  }

  public static MembersInjector<NoticeViewModel> create(Provider<AccountApi> accountApiProvider) {
    return new NoticeViewModelInjector(accountApiProvider);
  }

  @Override
  public void injectMembers(NoticeViewModel instance) {
    injectAccountApi(instance, accountApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.mine.ui.message.NoticeViewModel.accountApi")
  public static void injectAccountApi(NoticeViewModel instance, AccountApi accountApi) {
    instance.accountApi = accountApi;
  }
}
