/*
 * Writes a MineApi into the mineApi field of a ReceiveInformationActivity that already exists.
 * injectMembers asks the stored provider for a value on each call and passes it to the static
 * injectMineApi, which callers that already hold a MineApi can also call directly.
 */
package cool.dingstock.mine.ui.score.message;

import cool.dingstock.appbase.net.api.mine.MineApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ReceiveInformationActivity_MembersInjector implements MembersInjector<ReceiveInformationActivity> {
  private final Provider<MineApi> mineApiProvider;

  public ReceiveInformationActivity_MembersInjector(Provider<MineApi> mineApiProvider) {
    this.mineApiProvider = mineApiProvider;
  }

  @Override
  public void injectMembers(ReceiveInformationActivity instance) {
    injectMineApi(instance, mineApiProvider.get());
  }

  @InjectedFieldSignature("cool.dingstock.mine.ui.score.message.ReceiveInformationActivity.mineApi")
  public static void injectMineApi(ReceiveInformationActivity instance, MineApi mineApi) {
    instance.mineApi = mineApi;
  }
}
