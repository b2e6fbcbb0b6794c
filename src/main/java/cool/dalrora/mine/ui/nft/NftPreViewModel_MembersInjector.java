/*
 * Sets the mineApi field of an NftPreViewModel with a value taken from the stored provider each
 * time injectMembers runs.
 */
package cool.dalrora.mine.ui.nft;

import cool.dingstock.mine.ui.nft.NftPreViewModel;

import cool.dingstock.appbase.net.api.mine.MineApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class NftPreViewModel_MembersInjector implements MembersInjector<NftPreViewModel> {
  private final Provider<MineApi> mineApiProvider;

  public NftPreViewModel_MembersInjector(Provider<MineApi> mineApiProvider) {
    this.mineApiProvider = mineApiProvider;
  }

  @Override
  public void injectMembers(NftPreViewModel instance) {
    // If mineApiProvider.get throws, the field keeps whatever it held before.
    injectMineApi(instance, mineApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.mine.ui.nft.NftPreViewModel.mineApi")
  public static void injectMineApi(NftPreViewModel instance, MineApi mineApi) {
    // The static setter needs no injector instance, so code holding a MineApi can fill the field
    // directly.
    instance.mineApi = mineApi;
  }
}
