/*
 * Sets SettingIndexViewModel's accountApi field. injectMembers takes the value from the provider
 * supplied at construction, while the static setter assigns a value the caller already holds. The
 * settings component follows the second path, using its memoized AccountApi.
 */
package cool.dingstock.setting.ui.setting.index;

import cool.dingstock.appbase.net.api.account.AccountApi;

import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SettingIndexViewModel_MembersInjector implements MembersInjector<SettingIndexViewModel> {
  private final Provider<AccountApi> accountApiProvider;

  public SettingIndexViewModel_MembersInjector(Provider<AccountApi> accountApiProvider) {
    this.accountApiProvider = accountApiProvider;
  }

  public static MembersInjector<SettingIndexViewModel> create(Provider<AccountApi> accountApiProvider) {
    return new SettingIndexViewModel_MembersInjector(accountApiProvider);
  }

  @Override
  public void injectMembers(SettingIndexViewModel instance) {
    // Fetches a value at injection time, not at construction, so the provider is not touched until
    // an instance is injected.
    injectAccountApi(instance, accountApiProvider.get());
  }

  @InjectedFieldSignature("cool.dingstock.setting.ui.setting.index.SettingIndexViewModel.accountApi")
  public static void injectAccountApi(SettingIndexViewModel instance, AccountApi accountApi) {
    // Overwrites any earlier value, so injecting the same instance twice keeps only the second
    // AccountApi.
    instance.accountApi = accountApi;
  }
}
