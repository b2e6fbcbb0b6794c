/*
 * Fills the three API fields of a ScoreIndexVM after it is constructed. The constructor and create
 * hold one provider per field. injectMembers asks each provider for a value and hands it to the
 * matching static setter. The fields are independent, so no setter relies on another having run
 * first.
 */
package cool.dalrora.mine.ui.score.index;

import cool.dingstock.mine.ui.score.index.ScoreIndexVM;

import cool.dingstock.appbase.net.api.account.AccountApi;
import cool.dingstock.appbase.net.api.common.CommonApi;
import cool.dingstock.appbase.net.api.mine.MineApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ScoreIndexVmInjector implements MembersInjector<ScoreIndexVM> {
  public final Provider<CommonApi> commonApiProvider;

  public final Provider<MineApi> mineApiProvider;

  public final Provider<AccountApi> accountApiProvider;

  /**
   * Providers are positional in commonApi, mineApi, accountApi order, and create takes them in the
   * same order.
   */
  public ScoreIndexVmInjector(Provider<CommonApi> commonApiProvider,
      Provider<MineApi> mineApiProvider, Provider<AccountApi> accountApiProvider) {
    this.commonApiProvider = commonApiProvider;
    this.mineApiProvider = mineApiProvider;
    this.accountApiProvider = accountApiProvider;
  }

  public static MembersInjector<ScoreIndexVM> create(Provider<CommonApi> commonApiProvider,
      Provider<MineApi> mineApiProvider, Provider<AccountApi> accountApiProvider) {
    return new ScoreIndexVmInjector(commonApiProvider, mineApiProvider, accountApiProvider);
  }

  @Override
  public void injectMembers(ScoreIndexVM instance) {
    // Values are fetched and assigned in commonApi, mineApi, accountApi order; if a provider
    // throws, fields assigned before it stay set and the later ones are not written.
    injectCommonApi(instance, commonApiProvider.get());
    injectMineApi(instance, mineApiProvider.get());
    injectAccountApi(instance, accountApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.mine.ui.score.index.ScoreIndexVM.accountApi")
  public static void injectAccountApi(ScoreIndexVM instance, AccountApi accountApi) {
    instance.accountApi = accountApi;
  }

  @InjectedFieldSignature("cool.dalrora.mine.ui.score.index.ScoreIndexVM.commonApi")
  public static void injectCommonApi(ScoreIndexVM instance, CommonApi commonApi) {
    instance.commonApi = commonApi;
  }

  @InjectedFieldSignature("cool.dalrora.mine.ui.score.index.ScoreIndexVM.mineApi")
  public static void injectMineApi(ScoreIndexVM instance, MineApi mineApi) {
    instance.mineApi = mineApi;
  }
}
