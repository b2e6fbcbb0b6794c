package cool.dingstock.setting.ui.shield;

import cool.dingstock.setting.api.SettingRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ShieldViewModel_MembersInjector implements MembersInjector<ShieldViewModel> {
  /**
   * Stores the repository reference as given. Each injection from the component passes a newly
   * built repository.
   */
  @InjectedFieldSignature("cool.dingstock.setting.ui.shield.ShieldViewModel.settingRepository")
  public static void injectSettingRepository(ShieldViewModel instance, SettingRepository settingRepository) {
    instance.settingRepository = settingRepository;
  }
}
