/*
 * Dagger members injector for MineHelper. injectMembers fetches a MineApi from the provider on
 * each call, and the static injectMineApi writes it straight into the mineApi field, which must
 * therefore stay reachable from this package under that name.
 */
package cool.dingstock.appbase.net.api.mine;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MineHelper_MembersInjector implements MembersInjector<MineHelper> {
  private final Provider<MineApi> mineApiProvider;

  public MineHelper_MembersInjector(Provider<MineApi> mineApiProvider) {
    this.mineApiProvider = mineApiProvider;
  }

  @Override
  public void injectMembers(MineHelper instance) {
    injectMineApi(instance, mineApiProvider.get());
  }

  @InjectedFieldSignature("cool.dingstock.appbase.net.api.mine.MineHelper.mineApi")
  public static void injectMineApi(MineHelper instance, MineApi mineApi) {
    instance.mineApi = mineApi;
  }
}
