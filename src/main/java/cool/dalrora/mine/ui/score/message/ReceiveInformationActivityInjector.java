/*
 * Supplies the mineApi field of a ReceiveInformationActivity. create stores a MineApi provider,
 * and injectMembers takes one value from it per call and writes it through injectMineApi.
 */
package cool.dalrora.mine.ui.score.message;

import cool.dingstock.mine.ui.score.message.ReceiveInformationActivity;

import cool.dingstock.appbase.net.api.mine.MineApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ReceiveInformationActivityInjector implements MembersInjector<ReceiveInformationActivity> {
  public final Provider<MineApi> mineApiProvider;

  public ReceiveInformationActivityInjector(Provider<MineApi> mineApiProvider) {
    this.mineApiProvider = mineApiProvider;
  }

  public static MembersInjector<ReceiveInformationActivity> create(
      Provider<MineApi> mineApiProvider) {
    return new ReceiveInformationActivityInjector(mineApiProvider);
  }

  @Override
  public void injectMembers(ReceiveInformationActivity instance) {
    // The provider is looked up again on every call, so calling this a second time reassigns the
    // field with whatever the provider then returns.
    injectMineApi(instance, mineApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.mine.ui.score.message.ReceiveInformationActivity.mineApi")
  public static void injectMineApi(ReceiveInformationActivity instance, MineApi mineApi) {
    instance.mineApi = mineApi;
  }
}
