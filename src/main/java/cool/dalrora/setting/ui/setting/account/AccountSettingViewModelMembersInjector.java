/*
 * Sets AccountSettingViewModel's accountApi field. injectMembers asks the held provider for a
 * value on each call and passes it to the static injectAccountApi, which the settings component
 * also calls directly. The assignment overwrites any earlier value and does no null check.
 */
package cool.dalrora.setting.ui.setting.account;

import cool.dingstock.setting.ui.setting.account.AccountSettingViewModel;

import cool.dingstock.appbase.net.api.account.AccountApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AccountSettingViewModelMembersInjector implements MembersInjector<AccountSettingViewModel> {
  public final Provider<AccountApi> accountApiProvider;

  /**
   * The provider is stored as given and only read when injectMembers runs, so a null provider
   * fails at that point, not here.
   */
  public AccountSettingViewModelMembersInjector(Provider<AccountApi> accountApiProvider) {
    this.accountApiProvider = accountApiProvider;
  }

  public static MembersInjector<AccountSettingViewModel> create(
      Provider<AccountApi> accountApiProvider) {
    return new AccountSettingViewModelMembersInjector(accountApiProvider);
  }

  @Override
  public void injectMembers(AccountSettingViewModel instance) {
    injectAccountApi(instance, accountApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.setting.ui.setting.account.AccountSettingViewModel.accountApi")
  public static void injectAccountApi(AccountSettingViewModel instance, AccountApi accountApi) {
    instance.accountApi = accountApi;
  }
}
