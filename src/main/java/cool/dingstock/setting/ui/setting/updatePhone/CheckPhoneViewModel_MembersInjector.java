package cool.dingstock.setting.ui.setting.updatePhone;

import cool.dingstock.appbase.net.api.account.AccountApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CheckPhoneViewModel_MembersInjector implements MembersInjector<CheckPhoneViewModel> {
  /**
   * A plain assignment. Calling it twice leaves only the second accountApi in place.
   */
  @InjectedFieldSignature("cool.dingstock.setting.ui.setting.updatePhone.CheckPhoneViewModel.accountApi")
  public static void injectAccountApi(CheckPhoneViewModel instance, AccountApi accountApi) {
    instance.accountApi = accountApi;
  }
}
