/*
 * Writes an AccountApi into SetNewPhoneViewModel's accountApi field. A created injector reads its
 * provider afresh on each injectMembers call. injectAccountApi is a standalone field write that
 * the settings component calls with its single cached AccountApi.
 */
package cool.dalrora.setting.ui.setting.updatePhone;

import cool.dingstock.setting.ui.setting.updatePhone.SetNewPhoneViewModel;

import cool.dingstock.appbase.net.api.account.AccountApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SetNewPhoneViewModelMembersInjector implements MembersInjector<SetNewPhoneViewModel> {
  public final Provider<AccountApi> accountApiProvider;

  public SetNewPhoneViewModelMembersInjector(Provider<AccountApi> accountApiProvider) {
    this.accountApiProvider = accountApiProvider;
  }

  public static MembersInjector<SetNewPhoneViewModel> create(
      Provider<AccountApi> accountApiProvider) {
    return new SetNewPhoneViewModelMembersInjector(accountApiProvider);
  }

  @Override
  public void injectMembers(SetNewPhoneViewModel instance) {
    // There is no null check on the provided value; whatever get returns is stored.
    injectAccountApi(instance, accountApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.setting.ui.setting.updatePhone.SetNewPhoneViewModel.accountApi")
  public static void injectAccountApi(SetNewPhoneViewModel instance, AccountApi accountApi) {
    instance.accountApi = accountApi;
  }
}
