/*
 * Fills the mineApi and homeApi fields of a MedalDetailViewModel through Dagger's MembersInjector
 * interface. The two providers stored at construction are read on each injectMembers call, mineApi
 * first and homeApi second. Each value is written by its own static method.
 */
package cool.dalrora.mine.ui.medal;

import cool.dingstock.mine.ui.medal.MedalDetailViewModel;

import cool.dingstock.appbase.net.api.home.HomeApi;
import cool.dingstock.appbase.net.api.mine.MineApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MedalDetailViewModelMembersInjector implements MembersInjector<MedalDetailViewModel> {
  public final Provider<MineApi> mineApiProvider;

  public final Provider<HomeApi> homeApiProvider;

  public MedalDetailViewModelMembersInjector(Provider<MineApi> mineApiProvider,
      Provider<HomeApi> homeApiProvider) {
    this.mineApiProvider = mineApiProvider;
    this.homeApiProvider = homeApiProvider;
  }

  public static MembersInjector<MedalDetailViewModel> create(Provider<MineApi> mineApiProvider,
      Provider<HomeApi> homeApiProvider) {
    return new MedalDetailViewModelMembersInjector(mineApiProvider, homeApiProvider);
  }

  @Override
  public void injectMembers(MedalDetailViewModel instance) {
    injectMineApi(instance, mineApiProvider.get());
    injectHomeApi(instance, homeApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.mine.ui.medal.MedalDetailViewModel.mineApi")
  public static void injectMineApi(MedalDetailViewModel instance, MineApi mineApi) {
    instance.mineApi = mineApi;
  }

  @InjectedFieldSignature("cool.dalrora.mine.ui.medal.MedalDetailViewModel.homeApi")
  public static void injectHomeApi(MedalDetailViewModel instance, HomeApi homeApi) {
    instance.homeApi = homeApi;
  }
}
