/*
 * Sets the minAny field of a ScoreDetailActivity to a MineApi value taken from the stored provider
 * whenever injectMembers runs.
 */
package cool.dalrora.mine.ui.score.detail;

import cool.dingstock.mine.ui.score.detail.ScoreDetailActivity;

import cool.dingstock.appbase.net.api.mine.MineApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ScoreDetailActivity_MembersInjector implements MembersInjector<ScoreDetailActivity> {
  private final Provider<MineApi> minAnyProvider;

  public ScoreDetailActivity_MembersInjector(Provider<MineApi> minAnyProvider) {
    this.minAnyProvider = minAnyProvider;
  }

  @Override
  public void injectMembers(ScoreDetailActivity instance) {
    // A provider failure leaves minAny unchanged.
    injectMinAny(instance, minAnyProvider.get());
  }

  /**
   * The signature string names the field minAny, matching the assignment below, so renaming the
   * field means changing both.
   */
  @InjectedFieldSignature("cool.dalrora.mine.ui.score.detail.ScoreDetailActivity.minAny")
  public static void injectMinAny(ScoreDetailActivity instance, MineApi minAny) {
    instance.minAny = minAny;
  }
}
