/*
 * Sets the minAny field of a ScoreExchangeRecordActivity from a MineApi provider. create wraps the
 * provider, and injectMembers reads it once per call and passes the value to injectMinAny.
 */
package cool.dalrora.mine.ui.score.record;

import cool.dingstock.mine.ui.score.record.ScoreExchangeRecordActivity;

import cool.dingstock.appbase.net.api.mine.MineApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ScoreExchangeRecordActivityInjector implements MembersInjector<ScoreExchangeRecordActivity> {
  /**
   * Named after its MineApi type, while the target field is minAny; both hold the same injected
   * value.
   */
  public final Provider<MineApi> mineApiProvider;

  public ScoreExchangeRecordActivityInjector(Provider<MineApi> mineApiProvider) {
    this.mineApiProvider = mineApiProvider;
  }

  public static MembersInjector<ScoreExchangeRecordActivity> create(
      Provider<MineApi> mineApiProvider) {
    return new ScoreExchangeRecordActivityInjector(mineApiProvider);
  }

  @Override
  public void injectMembers(ScoreExchangeRecordActivity instance) {
    injectMinAny(instance, mineApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.mine.ui.score.record.ScoreExchangeRecordActivity.minAny")
  public static void injectMinAny(ScoreExchangeRecordActivity instance, MineApi minAny) {
    instance.minAny = minAny;
  }
}
