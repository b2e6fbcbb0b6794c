/*
 * Assigns an AccountApi to SettingIndexViewModel's accountApi field. The instance path, create
 * followed by injectMembers, fetches a value from its provider on each call. The static
 * injectAccountApi does only the field write; the settings component uses it, feeding in the
 * component's shared AccountApi.
 */
package cool.dalrora.setting.ui.setting.index;

import cool.dingstock.setting.ui.setting.index.SettingIndexViewModel;

import cool.dingstock.appbase.net.api.account.AccountApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SettingIndexViewModelMembersInjector implements MembersInjector<SettingIndexViewModel> {
  public final Provider<AccountApi> accountApiProvider;

  public SettingIndexViewModelMembersInjector(Provider<AccountApi> accountApiProvider) {
    this.accountApiProvider = accountApiProvider;
  }

  public static MembersInjector<SettingIndexViewModel> create(
      Provider<AccountApi> accountApiProvider) {
    return new SettingIndexViewModelMembersInjector(accountApiProvider);
  }

  @Override
  public void injectMembers(SettingIndexViewModel instance) {
    injectAccountApi(instance, accountApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.setting.ui.setting.index.SettingIndexViewModel.accountApi")
  public static void injectAccountApi(SettingIndexViewModel instance, AccountApi accountApi) {
    // Plain assignment: injecting twice keeps the last value, and null is stored as is.
    instance.accountApi = accountApi;
  }
}
