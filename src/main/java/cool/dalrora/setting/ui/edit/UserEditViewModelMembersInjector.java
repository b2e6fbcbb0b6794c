/*
 * Writes AccountApi and CommonApi into UserEditViewModel's accountApi and commonApi fields.
 * injectMembers pulls one value from each held provider, account first and then common, and hands
 * them to the static setters. The settings component calls those setters directly, with values
 * from its own cached providers. Each setter is a plain field assignment, so it overwrites any
 * earlier value and accepts null.
 */
package cool.dalrora.setting.ui.edit;

import cool.dingstock.setting.ui.edit.UserEditViewModel;

import cool.dingstock.appbase.net.api.account.AccountApi;
import cool.dingstock.appbase.net.api.common.CommonApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class UserEditViewModelMembersInjector implements MembersInjector<UserEditViewModel> {
  public final Provider<AccountApi> accountApiProvider;

  public final Provider<CommonApi> commonApiProvider;

  public UserEditViewModelMembersInjector(Provider<AccountApi> accountApiProvider,
      Provider<CommonApi> commonApiProvider) {
    this.accountApiProvider = accountApiProvider;
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public void injectMembers(UserEditViewModel instance) {
    // Each get runs on every injectMembers call; whether repeated calls return the same object
    // depends on the provider passed in.
    injectAccountApi(instance, accountApiProvider.get());
    injectCommonApi(instance, commonApiProvider.get());
  }

  public static MembersInjector<UserEditViewModel> create(Provider<AccountApi> accountApiProvider,
      Provider<CommonApi> commonApiProvider) {
    return new UserEditViewModelMembersInjector(accountApiProvider, commonApiProvider);
  }

  @InjectedFieldSignature("cool.dalrora.setting.ui.edit.UserEditViewModel.accountApi")
  public static void injectAccountApi(UserEditViewModel instance, AccountApi accountApi) {
    instance.accountApi = accountApi;
  }

  @InjectedFieldSignature("cool.dalrora.setting.ui.edit.UserEditViewModel.commonApi")
  public static void injectCommonApi(UserEditViewModel instance, CommonApi commonApi) {
    instance.commonApi = commonApi;
  }
}
