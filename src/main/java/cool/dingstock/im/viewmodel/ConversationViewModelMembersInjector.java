/*
 * Dagger injector that fills ConversationViewModel's circleApi and mineApi fields. injectMembers
 * asks each provider for a value at call time and writes it through the static setters. The
 * setters assign the fields directly, so they must stay visible from this package.
 */
package cool.dingstock.im.viewmodel;

import cool.dingstock.appbase.net.api.mine.MineApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import cool.dingstock.appbase.net.api.circle.CircleApi;

@QualifierMetadata
@DaggerGenerated
public final class ConversationViewModelMembersInjector implements MembersInjector<ConversationViewModel> {
  public final Provider<CircleApi> circleApiProvider;

  public final Provider<MineApi> mineApiProvider;

  public ConversationViewModelMembersInjector(Provider<CircleApi> circleApiProvider,
      Provider<MineApi> mineApiProvider) {
    this.circleApiProvider = circleApiProvider;
    this.mineApiProvider = mineApiProvider;
  }

  public static MembersInjector<ConversationViewModel> create(
      Provider<CircleApi> circleApiProvider, Provider<MineApi> mineApiProvider) {
    return new ConversationViewModelMembersInjector(circleApiProvider, mineApiProvider);
  }

  @Override
  public void injectMembers(ConversationViewModel instance) {
    // Every injection calls get() on each provider again, first for circleApi and then for
    // mineApi.
    injectCircleApi(instance, circleApiProvider.get());
    injectMineApi(instance, mineApiProvider.get());
  }

  /**
   * Can be called on its own to set just one field, for example with a test double.
   */
  @InjectedFieldSignature("cool.dingstock.im.viewmodel.ConversationViewModel.circleApi")
  public static void injectCircleApi(ConversationViewModel instance, CircleApi circleApi) {
    instance.circleApi = circleApi;
  }

  @InjectedFieldSignature("cool.dingstock.im.viewmodel.ConversationViewModel.mineApi")
  public static void injectMineApi(ConversationViewModel instance, MineApi mineApi) {
    instance.mineApi = mineApi;
  }
}
