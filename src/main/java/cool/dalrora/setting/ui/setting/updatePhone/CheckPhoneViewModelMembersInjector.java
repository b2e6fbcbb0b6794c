/*
 * Supplies CheckPhoneViewModel with its accountApi. injectMembers takes one value from the held
 * provider per call and forwards it to the static setter. The settings component skips this
 * instance and calls injectAccountApi with its cached AccountApi. As a result, CheckPhoneViewModel
 * and SetNewPhoneViewModel injected by one component share that object.
 */
package cool.dalrora.setting.ui.setting.updatePhone;

import cool.dingstock.setting.ui.setting.updatePhone.CheckPhoneViewModel;

import cool.dingstock.appbase.net.api.account.AccountApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CheckPhoneViewModelMembersInjector implements MembersInjector<CheckPhoneViewModel> {
  public final Provider<AccountApi> accountApiProvider;

  public CheckPhoneViewModelMembersInjector(Provider<AccountApi> accountApiProvider) {
    this.accountApiProvider = accountApiProvider;
  }

  public static MembersInjector<CheckPhoneViewModel> create(
      Provider<AccountApi> accountApiProvider) {
    return new CheckPhoneViewModelMembersInjector(accountApiProvider);
  }

  @Override
  public void injectMembers(CheckPhoneViewModel instance) {
    injectAccountApi(instance, accountApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.setting.ui.setting.updatePhone.CheckPhoneViewModel.accountApi")
  public static void injectAccountApi(CheckPhoneViewModel instance, AccountApi accountApi) {
    instance.accountApi = accountApi;
  }
}
