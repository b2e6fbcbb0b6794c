/*
 * Assigns AccountSettingViewModel's accountApi field, either from a held provider through
 * injectMembers or from a caller-supplied value through the static setter. The settings component
 * uses the static setter directly, without building this object.
 */
package cool.dingstock.setting.ui.setting.account;

import cool.dingstock.appbase.net.api.account.AccountApi;

import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AccountSettingViewModel_MembersInjector implements MembersInjector<AccountSettingViewModel> {
  private final Provider<AccountApi> accountApiProvider;

  public AccountSettingViewModel_MembersInjector(Provider<AccountApi> accountApiProvider) {
    this.accountApiProvider = accountApiProvider;
  }

  public static MembersInjector<AccountSettingViewModel> create(Provider<AccountApi> accountApiProvider) {
    return new AccountSettingViewModel_MembersInjector(accountApiProvider);
  }

  @Override
  public void injectMembers(AccountSettingViewModel instance) {
    // get() is called once per injection; if the provider does not memoize, each view model
    // receives its own AccountApi.
    injectAccountApi(instance, accountApiProvider.get());
  }

  @InjectedFieldSignature("cool.dingstock.setting.ui.setting.account.AccountSettingViewModel.accountApi")
  public static void injectAccountApi(AccountSettingViewModel instance, AccountApi accountApi) {
    instance.accountApi = accountApi;
  }
}
