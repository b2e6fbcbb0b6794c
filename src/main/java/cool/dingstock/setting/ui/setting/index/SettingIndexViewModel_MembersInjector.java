package cool.dingstock.setting.ui.setting.index;

import cool.dingstock.appbase.net.api.account.AccountApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SettingIndexViewModel_MembersInjector implements MembersInjector<SettingIndexViewModel> {
  /**
   * Stores the given AccountApi straight into the field. A null argument is kept without
   * complaint.
   */
  @InjectedFieldSignature("cool.dingstock.setting.ui.setting.index.SettingIndexViewModel.accountApi")
  public static void injectAccountApi(SettingIndexViewModel instance, AccountApi accountApi) {
    instance.accountApi = accountApi;
  }
}
