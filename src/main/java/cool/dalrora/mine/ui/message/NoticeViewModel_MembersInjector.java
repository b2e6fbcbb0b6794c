/*
 * Sets the accountApi field of a NoticeViewModel: the constructor keeps one AccountApi provider,
 * and injectMembers takes a value from it and passes it to the static setter.
 */
package cool.dalrora.mine.ui.message;

import cool.dingstock.mine.ui.message.NoticeViewModel;

import cool.dingstock.appbase.net.api.account.AccountApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class NoticeViewModel_MembersInjector implements MembersInjector<NoticeViewModel> {
  private final Provider<AccountApi> accountApiProvider;

  public NoticeViewModel_MembersInjector(Provider<AccountApi> accountApiProvider) {
    this.accountApiProvider = accountApiProvider;
  }

  @Override
  public void injectMembers(NoticeViewModel instance) {
    injectAccountApi(instance, accountApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.mine.ui.message.NoticeViewModel.accountApi")
  public static void injectAccountApi(NoticeViewModel instance, AccountApi accountApi) {
    // Overwrites any value already in the field, so a second injection replaces the first object.
    instance.accountApi = accountApi;
  }
}
