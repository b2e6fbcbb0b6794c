/*
 * Places an AccountApi into the accountApi field of an existing ImNotificationViewModel, taking it
 * from the stored provider each time injectMembers runs.
 */
package cool.dingstock.im.viewmodel;

import cool.dingstock.appbase.net.api.account.AccountApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ImNotificationViewModel_MembersInjector
    implements MembersInjector<ImNotificationViewModel> {
  private final Provider<AccountApi> accountApiProvider;

  public ImNotificationViewModel_MembersInjector(Provider<AccountApi> accountApiProvider) {
    this.accountApiProvider = accountApiProvider;
  }

  @Override
  public void injectMembers(ImNotificationViewModel instance) {
    injectAccountApi(instance, accountApiProvider.get());
  }

  /**
   * Public and static, so the field can be set without a provider; the value, null included, is
   * assigned as passed.
   */
  @InjectedFieldSignature("cool.dingstock.im.viewmodel.ImNotificationViewModel.accountApi")
  public static void injectAccountApi(ImNotificationViewModel instance, AccountApi accountApi) {
    instance.accountApi = accountApi;
  }
}
