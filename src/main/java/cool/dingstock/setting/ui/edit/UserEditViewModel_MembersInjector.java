/*
 * Writes UserEditViewModel's accountApi and commonApi fields. It works in two ways: as an object
 * holding two providers, whose injectMembers pulls one value from each and assigns both, or
 * through the static setters, which the settings component calls with values it has already
 * obtained. The setters assign whatever they are given, including null.
 */
package cool.dingstock.setting.ui.edit;

import cool.dingstock.appbase.net.api.account.AccountApi;
import cool.dingstock.appbase.net.api.common.CommonApi;

import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class UserEditViewModel_MembersInjector implements MembersInjector<UserEditViewModel> {
  /**
   * Queried on each injectMembers call, so whether several view models share one AccountApi
   * depends on how this provider is scoped.
   */
  private final Provider<AccountApi> accountApiProvider;

  private final Provider<CommonApi> commonApiProvider;

  public UserEditViewModel_MembersInjector(Provider<AccountApi> accountApiProvider, Provider<CommonApi> commonApiProvider) {
    this.accountApiProvider = accountApiProvider;
    this.commonApiProvider = commonApiProvider;
  }

  public static MembersInjector<UserEditViewModel> create(Provider<AccountApi> accountApiProvider, Provider<CommonApi> commonApiProvider) {
    return new UserEditViewModel_MembersInjector(accountApiProvider, commonApiProvider);
  }

  @Override
  public void injectMembers(UserEditViewModel instance) {
    // The two assignments are independent, so their order has no effect on the result.
    injectAccountApi(instance, accountApiProvider.get());
    injectCommonApi(instance, commonApiProvider.get());
  }

  @InjectedFieldSignature("cool.dingstock.setting.ui.edit.UserEditViewModel.accountApi")
  public static void injectAccountApi(UserEditViewModel instance, AccountApi accountApi) {
    instance.accountApi = accountApi;
  }

  @InjectedFieldSignature("cool.dingstock.setting.ui.edit.UserEditViewModel.commonApi")
  public static void injectCommonApi(UserEditViewModel instance, CommonApi commonApi) {
    instance.commonApi = commonApi;
  }
}
