/*
 * Supplies the mineApi field of a MedalListViewModel through Dagger's MembersInjector interface.
 * The constructor and create both just keep the provider. injectMembers reads it and passes the
 * result to the static injectMineApi.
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
public final class MedalListViewModelMembersInjector implements MembersInjector<MedalListViewModel> {
  public final Provider<MineApi> mineApiProvider;

  public MedalListViewModelMembersInjector(Provider<MineApi> mineApiProvider) {
    this.mineApiProvider = mineApiProvider;
  }

  public static MembersInjector<MedalListViewModel> create(Provider<MineApi> mineApiProvider) {
    return new MedalListViewModelMembersInjector(mineApiProvider);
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
