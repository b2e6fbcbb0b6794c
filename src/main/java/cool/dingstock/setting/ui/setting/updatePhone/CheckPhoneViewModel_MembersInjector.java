/*
 * Puts an AccountApi into CheckPhoneViewModel's accountApi field, either by pulling it from a
 * stored provider in injectMembers or by taking it as an argument to the static setter. The
 * settings component uses the setter with its cached AccountApi.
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
public final class CheckPhoneViewModel_MembersInjector implements MembersInjector<CheckPhoneViewModel> {
  private final Provider<AccountApi> accountApiProvider;

  public CheckPhoneViewModel_MembersInjector(Provider<AccountApi> accountApiProvider) {
    this.accountApiProvider = accountApiProvider;
  }

  public static MembersInjector<CheckPhoneViewModel> create(Provider<AccountApi> accountApiProvider) {
    return new CheckPhoneViewModel_MembersInjector(accountApiProvider);
  }

  @Override
  public void injectMembers(CheckPhoneViewModel instance) {
    // One provider call per injected instance; any sharing between instances comes from the
    // provider itself.
    injectAccountApi(instance, accountApiProvider.get());
  }

  @InjectedFieldSignature("cool.dingstock.setting.ui.setting.updatePhone.CheckPhoneViewModel.accountApi")
  public static void injectAccountApi(CheckPhoneViewModel instance, AccountApi accountApi) {
    // Assigns the argument as given, with no null check and no copy.
    instance.accountApi = accountApi;
  }
}
