/*
 * Sets the single mineApi field of a FollowViewModel: the constructor keeps the provider, and
 * injectMembers asks it for a value on every call and passes that value to the static setter.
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
public final class FollowViewModel_MembersInjector implements MembersInjector<FollowViewModel> {
  private final Provider<MineApi> mineApiProvider;

  public FollowViewModel_MembersInjector(Provider<MineApi> mineApiProvider) {
    this.mineApiProvider = mineApiProvider;
  }

  @Override
  public void injectMembers(FollowViewModel instance) {
    // get runs on each injection, so injecting the same instance twice replaces the field with
    // whatever the provider returns the second time.
    injectMineApi(instance, mineApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.mine.ui.follow.FollowViewModel.mineApi")
  public static void injectMineApi(FollowViewModel instance, MineApi mineApi) {
    instance.mineApi = mineApi;
  }
}
