/*
 * Fills the mineApi field of a MineDataCollectionVM through Dagger's MembersInjector interface.
 * The provider kept since construction is queried once per injectMembers call, and the result goes
 * through the static injectMineApi.
 */
package cool.dalrora.mine.ui.index;

import cool.dingstock.mine.ui.index.MineDataCollectionVM;

import cool.dingstock.appbase.net.api.mine.MineApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MineDataCollectionVMMembersInjector implements MembersInjector<MineDataCollectionVM> {
  public final Provider<MineApi> mineApiProvider;

  public MineDataCollectionVMMembersInjector(Provider<MineApi> mineApiProvider) {
    this.mineApiProvider = mineApiProvider;
  }

  public static MembersInjector<MineDataCollectionVM> create(Provider<MineApi> mineApiProvider) {
    return new MineDataCollectionVMMembersInjector(mineApiProvider);
  }

  @Override
  public void injectMembers(MineDataCollectionVM instance) {
    injectMineApi(instance, mineApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.mine.ui.index.MineDataCollectionVM.mineApi")
  public static void injectMineApi(MineDataCollectionVM instance, MineApi mineApi) {
    instance.mineApi = mineApi;
  }
}
