/*
 * Writes a MineApi into the minAny field of a ScoreExchangeRecordActivity that already exists.
 * injectMembers asks the stored provider for a value on each call and passes it to the static
 * injectMineApi, which callers that already hold a MineApi can also call directly.
 */
package cool.dingstock.mine.ui.score.record;

import cool.dingstock.appbase.net.api.mine.MineApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ScoreExchangeRecordActivity_MembersInjector implements MembersInjector<ScoreExchangeRecordActivity> {
  private final Provider<MineApi> mineApiProvider;

  public ScoreExchangeRecordActivity_MembersInjector(Provider<MineApi> mineApiProvider) {
    this.mineApiProvider = mineApiProvider;
  }

  @Override
  public void injectMembers(ScoreExchangeRecordActivity instance) {
    // Whether repeated injections share one MineApi depends on the provider given to the
    // constructor, not on this class.
    injectMineApi(instance, mineApiProvider.get());
  }

  @InjectedFieldSignature("cool.dingstock.mine.ui.score.record.ScoreExchangeRecordActivity.minAny")
  public static void injectMineApi(ScoreExchangeRecordActivity instance, MineApi mineApi) {
    instance.minAny = mineApi;
  }
}
