/*
 * Sets the mineApi field of an NftPreViewModel. create wraps a MineApi provider, and each
 * injectMembers call pulls one value from it and passes that value to injectMineApi.
 */
package cool.dalrora.mine.ui.nft;

import cool.dingstock.mine.ui.nft.NftPreViewModel;

import cool.dingstock.appbase.net.api.mine.MineApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class NftPreViewModelInjector implements MembersInjector<NftPreViewModel> {
  public final Provider<MineApi> mineApiProvider;

  public NftPreViewModelInjector(Provider<MineApi> mineApiProvider) {
    this.mineApiProvider = mineApiProvider;
  }

  public static MembersInjector<NftPreViewModel> create(Provider<MineApi> mineApiProvider) {
    return new NftPreViewModelInjector(mineApiProvider);
  }

  @Override
  public void injectMembers(NftPreViewModel instance) {
    // The provider is asked on every call, so injecting the same instance twice may replace the
    // field with a different MineApi.
    injectMineApi(instance, mineApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.mine.ui.nft.NftPreViewModel.mineApi")
  public static void injectMineApi(NftPreViewModel instance, MineApi mineApi) {
    instance.mineApi = mineApi;
  }
}
