package cool.dingstock.setting.ui.edit;

import cool.dingstock.appbase.net.api.account.AccountApi;
import cool.dingstock.appbase.net.api.common.CommonApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class UserEditViewModel_MembersInjector implements MembersInjector<UserEditViewModel> {
  /**
   * This is a plain field assignment with no null check, so a null accountApi is stored as is.
   */
  @InjectedFieldSignature("cool.dingstock.setting.ui.edit.UserEditViewModel.accountApi")
  public static void injectAccountApi(UserEditViewModel instance, AccountApi accountApi) {
    instance.accountApi = accountApi;
  }

  /**
   * This writes a field independent of accountApi, so the two inject calls may run in either
   * order.
   */
  @InjectedFieldSignature("cool.dingstock.setting.ui.edit.UserEditViewModel.commonApi")
  public static void injectCommonApi(UserEditViewModel instance, CommonApi commonApi) {
    instance.commonApi = commonApi;
  }
}
