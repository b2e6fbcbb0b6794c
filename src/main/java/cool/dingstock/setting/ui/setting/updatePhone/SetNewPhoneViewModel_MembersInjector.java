/*
 * Gives SetNewPhoneViewModel its accountApi field. The instance form asks its stored provider for
 * a value inside injectMembers, while the static setter takes one from the caller. The settings
 * component calls the setter directly with its component-wide AccountApi.
 */
package cool.dingstock.setting.ui.setting.updatePhone;

import cool.dingstock.appbase.net.api.account.AccountApi;

import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SetNewPhoneViewModel_MembersInjector implements MembersInjector<SetNewPhoneViewModel> {
  private final Provider<AccountApi> accountApiProvider;

  public SetNewPhoneViewModel_MembersInjector(Provider<AccountApi> accountApiProvider) {
    this.accountApiProvider = accountApiProvider;
  }

  /**
   * Only wraps the provider; no AccountApi is requested until injectMembers runs.
   */
  public static MembersInjector<SetNewPhoneViewModel> create(Provider<AccountApi> accountApiProvider) {
    return new SetNewPhoneViewModel_MembersInjector(accountApiProvider);
  }

  @Override
  public void injectMembers(SetNewPhoneViewModel instance) {
    injectAccountApi(instance, accountApiProvider.get());
  }

  @InjectedFieldSignature("cool.dingstock.setting.ui.setting.updatePhone.SetNewPhoneViewModel.accountApi")
  public static void injectAccountApi(SetNewPhoneViewModel instance, AccountApi accountApi) {
    // A later call replaces the field, so the last injection decides which AccountApi the view
    // model uses.
    instance.accountApi = accountApi;
  }
}
