/*
 * Gives a FollowViewModel its mineApi field through Dagger's MembersInjector interface. The stored
 * provider is asked for a value on every injectMembers call, and the static injectMineApi writes
 * it into the instance.
 */
package cool.dalrora.mine.ui.follow;

import cool.dingstock.mine.ui.follow.FollowViewModel;

import cool.dingstock.appbase.net.api.mine.MineApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FollowViewModelMembersInjector implements MembersInjector<FollowViewModel> {
  public final Provider<MineApi> mineApiProvider;

  public FollowViewModelMembersInjector(Provider<MineApi> mineApiProvider) {
    this.mineApiProvider = mineApiProvider;
  }

  public static MembersInjector<FollowViewModel> create(Provider<MineApi> mineApiProvider) {
    return new FollowViewModelMembersInjector(mineApiProvider);
  }

  @Override
  public void injectMembers(FollowViewModel instance) {
    injectMineApi(instance, mineApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.mine.ui.follow.FollowViewModel.mineApi")
  public static void injectMineApi(FollowViewModel instance, MineApi mineApi) {
    instance.mineApi = mineApi;
  }
}
