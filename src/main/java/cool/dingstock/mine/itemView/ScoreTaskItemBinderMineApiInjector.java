/*
 * Dagger members injector that fills the mineApi field of an already constructed
 * ScoreTaskItemBinder from a MineApi provider. injectMembers fetches a value and passes it to the
 * static injectMineApi, which writes the field directly.
 */
package cool.dingstock.mine.itemView;

import cool.dingstock.appbase.net.api.mine.MineApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ScoreTaskItemBinderMineApiInjector implements MembersInjector<ScoreTaskItemBinder> {
  public final Provider<MineApi> mineApiProvider;

  public ScoreTaskItemBinderMineApiInjector(Provider<MineApi> mineApiProvider) {
    this.mineApiProvider = mineApiProvider;
  }

  public static MembersInjector<ScoreTaskItemBinder> create(Provider<MineApi> mineApiProvider) {
    return new ScoreTaskItemBinderMineApiInjector(mineApiProvider);
  }

  @Override
  public void injectMembers(ScoreTaskItemBinder instance) {
    // The provider is queried on every call, so each injected instance gets whatever the provider
    // returns at that moment.
    injectMineApi(instance, mineApiProvider.get());
  }

  @InjectedFieldSignature("cool.dingstock.mine.itemView.ScoreTaskItemBinder.mineApi")
  public static void injectMineApi(ScoreTaskItemBinder instance, MineApi mineApi) {
    // Direct assignment requires mineApi to be a non-private field visible from this package.
    instance.mineApi = mineApi;
  }
}
