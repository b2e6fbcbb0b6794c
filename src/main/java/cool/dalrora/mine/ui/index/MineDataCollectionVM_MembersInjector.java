/*
 * Sets the mineApi field of a MineDataCollectionVM from a stored provider, calling get each time
 * injectMembers runs and passing the result to the static setter.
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
public final class MineDataCollectionVM_MembersInjector implements MembersInjector<MineDataCollectionVM> {
  private final Provider<MineApi> mineApiProvider;

  public MineDataCollectionVM_MembersInjector(Provider<MineApi> mineApiProvider) {
    this.mineApiProvider = mineApiProvider;
  }

  @Override
  public void injectMembers(MineDataCollectionVM instance) {
    injectMineApi(instance, mineApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.mine.ui.index.MineDataCollectionVM.mineApi")
  public static void injectMineApi(MineDataCollectionVM instance, MineApi mineApi) {
    // The static form takes the value directly, so a caller that already holds a MineApi can set
    // the field without any provider.
    instance.mineApi = mineApi;
  }
}
