/*
 * Fills the homeApi and mineApi fields of a MedalDetailViewModel. The two providers are kept from
 * construction. injectMembers fetches one value from each, homeApi first, and passes it to the
 * static setter for that field, which assigns it directly.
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
public final class MedalDetailViewModel_MembersInjector implements MembersInjector<MedalDetailViewModel> {
  private final Provider<HomeApi> homeApiProvider;

  private final Provider<MineApi> mineApiProvider;

  public MedalDetailViewModel_MembersInjector(Provider<HomeApi> homeApiProvider,
      Provider<MineApi> mineApiProvider) {
    this.homeApiProvider = homeApiProvider;
    this.mineApiProvider = mineApiProvider;
  }

  @Override
  public void injectMembers(MedalDetailViewModel instance) {
    // If homeApiProvider.get throws, neither field is touched; if mineApiProvider.get throws, only
    // homeApi has been set.
    injectHomeApi(instance, homeApiProvider.get());
    injectMineApi(instance, mineApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.mine.ui.medal.MedalDetailViewModel.homeApi")
  public static void injectHomeApi(MedalDetailViewModel instance, HomeApi homeApi) {
    // No null check, so a null HomeApi is stored as is.
    instance.homeApi = homeApi;
  }

  @InjectedFieldSignature("cool.dalrora.mine.ui.medal.MedalDetailViewModel.mineApi")
  public static void injectMineApi(MedalDetailViewModel instance, MineApi mineApi) {
    instance.mineApi = mineApi;
  }
}
