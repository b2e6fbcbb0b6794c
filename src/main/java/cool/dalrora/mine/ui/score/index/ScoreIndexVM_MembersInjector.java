/*
 * Fills the accountApi, commonApi and mineApi fields of a ScoreIndexVM under Dagger's
 * MembersInjector contract. The constructor only stores the providers. Each injectMembers call
 * pulls one value per provider in field order and passes it to a static setter that assigns the
 * field without checks.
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

@QualifierMetadata
@DaggerGenerated
public final class ScoreIndexVM_MembersInjector implements MembersInjector<ScoreIndexVM> {
  private final Provider<AccountApi> accountApiProvider;

  private final Provider<CommonApi> commonApiProvider;

  private final Provider<MineApi> mineApiProvider;

  public ScoreIndexVM_MembersInjector(Provider<AccountApi> accountApiProvider,
      Provider<CommonApi> commonApiProvider, Provider<MineApi> mineApiProvider) {
    // Providers are kept as given, so a null argument goes unnoticed until injectMembers calls get
    // on it.
    this.accountApiProvider = accountApiProvider;
    this.commonApiProvider = commonApiProvider;
    this.mineApiProvider = mineApiProvider;
  }

  @Override
  public void injectMembers(ScoreIndexVM instance) {
    // If commonApiProvider.get throws, accountApi is already set and mineApi is left as it was.
    injectAccountApi(instance, accountApiProvider.get());
    injectCommonApi(instance, commonApiProvider.get());
    injectMineApi(instance, mineApiProvider.get());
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
    // mineApi is the last field set, so it is filled only when both earlier providers returned
    // without throwing.
    instance.mineApi = mineApi;
  }
}
