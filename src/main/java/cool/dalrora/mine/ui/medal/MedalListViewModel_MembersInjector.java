/*
 * Sets the mineApi field of a MedalListViewModel, fetching the value from the stored provider on
 * each injectMembers call and passing it to the static setter.
 */
package cool.dalrora.mine.ui.medal;

import cool.dingstock.mine.ui.medal.MedalListViewModel;

import cool.dingstock.appbase.net.api.mine.MineApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MedalListViewModel_MembersInjector implements MembersInjector<MedalListViewModel> {
  private final Provider<MineApi> mineApiProvider;

  /**
   * The provider is not checked here; a null one fails only when injectMembers calls get.
   */
  public MedalListViewModel_MembersInjector(Provider<MineApi> mineApiProvider) {
    this.mineApiProvider = mineApiProvider;
  }

  @Override
  public void injectMembers(MedalListViewModel instance) {
    injectMineApi(instance, mineApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.mine.ui.medal.MedalListViewModel.mineApi")
  public static void injectMineApi(MedalListViewModel instance, MineApi mineApi) {
    instance.mineApi = mineApi;
  }
}
