/*
 * Supplies ShieldViewModel's settingRepository field. injectMembers asks the stored provider for a
 * repository, whereas the static setter assigns one the caller passes in. The settings component
 * uses the setter with a repository it builds fresh for each injection, so no two view models
 * share one.
 */
package cool.dingstock.setting.ui.shield;

import cool.dingstock.setting.api.SettingRepository;

import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ShieldViewModel_MembersInjector implements MembersInjector<ShieldViewModel> {
  private final Provider<SettingRepository> settingRepositoryProvider;

  public ShieldViewModel_MembersInjector(Provider<SettingRepository> settingRepositoryProvider) {
    this.settingRepositoryProvider = settingRepositoryProvider;
  }

  public static MembersInjector<ShieldViewModel> create(Provider<SettingRepository> settingRepositoryProvider) {
    return new ShieldViewModel_MembersInjector(settingRepositoryProvider);
  }

  @Override
  public void injectMembers(ShieldViewModel instance) {
    // Whether repositories are shared depends on what this provider's get() returns on repeated
    // calls.
    injectSettingRepository(instance, settingRepositoryProvider.get());
  }

  @InjectedFieldSignature("cool.dingstock.setting.ui.shield.ShieldViewModel.settingRepository")
  public static void injectSettingRepository(ShieldViewModel instance, SettingRepository settingRepository) {
    // Stores the reference as given; a null argument is written without complaint.
    instance.settingRepository = settingRepository;
  }
}
