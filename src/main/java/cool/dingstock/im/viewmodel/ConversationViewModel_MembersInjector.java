/*
 * Fills the circleApi and mineApi fields of an existing ConversationViewModel through Dagger's
 * MembersInjector contract. Both providers are captured at construction. injectMembers reads each
 * one and passes the result to a static setter that writes a single field, and callers may also
 * use those setters on their own.
 */
package cool.dingstock.im.viewmodel;

import cool.dingstock.appbase.net.api.circle.CircleApi;
import cool.dingstock.appbase.net.api.mine.MineApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ConversationViewModel_MembersInjector
    implements MembersInjector<ConversationViewModel> {
  private final Provider<CircleApi> circleApiProvider;

  private final Provider<MineApi> mineApiProvider;

  public ConversationViewModel_MembersInjector(Provider<CircleApi> circleApiProvider,
      Provider<MineApi> mineApiProvider) {
    this.circleApiProvider = circleApiProvider;
    this.mineApiProvider = mineApiProvider;
  }

  @Override
  public void injectMembers(ConversationViewModel instance) {
    // circleApi is written before mineApi, so if the mine provider throws, circleApi is already
    // set while mineApi keeps its prior value.
    injectCircleApi(instance, circleApiProvider.get());
    injectMineApi(instance, mineApiProvider.get());
  }

  @InjectedFieldSignature("cool.dingstock.im.viewmodel.ConversationViewModel.circleApi")
  public static void injectCircleApi(ConversationViewModel instance, CircleApi circleApi) {
    instance.circleApi = circleApi;
  }

  @InjectedFieldSignature("cool.dingstock.im.viewmodel.ConversationViewModel.mineApi")
  public static void injectMineApi(ConversationViewModel instance, MineApi mineApi) {
    instance.mineApi = mineApi;
  }
}
