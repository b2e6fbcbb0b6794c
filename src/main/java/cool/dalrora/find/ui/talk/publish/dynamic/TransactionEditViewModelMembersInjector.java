/*
 * Sets three fields of a TransactionEditViewModel after it is constructed: circleApi, findApi and
 * commonApi. The constructor and create take the three providers in that order and keep them.
 * injectMembers calls get on each in turn and passes each result to its own static setter. The
 * setters are declared in a different order from the calls (circle, common, find), but each one
 * writes a single field, so the declaration order has no effect.
 */
package cool.dalrora.find.ui.talk.publish.dynamic;

import cool.dingstock.find.ui.talk.publish.dynamic.TransactionEditViewModel;
import cool.dingstock.appbase.net.api.common.CommonApi;
import cool.dingstock.appbase.net.api.find.FindApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import cool.dingstock.appbase.net.api.circle.CircleApi;

@QualifierMetadata
@DaggerGenerated
public final class TransactionEditViewModelMembersInjector implements MembersInjector<TransactionEditViewModel> {
  public final Provider<CircleApi> circleApiProvider;

  public final Provider<FindApi> findApiProvider;

  public final Provider<CommonApi> commonApiProvider;

  /**
   * The parameter types all differ, so passing the providers in the wrong order fails to compile
   * rather than mixing up the fields.
   */
  public TransactionEditViewModelMembersInjector(Provider<CircleApi> circleApiProvider,
      Provider<FindApi> findApiProvider, Provider<CommonApi> commonApiProvider) {
    this.circleApiProvider = circleApiProvider;
    this.findApiProvider = findApiProvider;
    this.commonApiProvider = commonApiProvider;
  }

  public static MembersInjector<TransactionEditViewModel> create(
      Provider<CircleApi> circleApiProvider, Provider<FindApi> findApiProvider,
      Provider<CommonApi> commonApiProvider) {
    return new TransactionEditViewModelMembersInjector(circleApiProvider, findApiProvider, commonApiProvider);
  }

  @Override
  public void injectMembers(TransactionEditViewModel instance) {
    // The fetches run one at a time. If any get throws, the fields later in this sequence remain
    // unset while the earlier ones keep their new values.
    injectCircleApi(instance, circleApiProvider.get());
    injectFindApi(instance, findApiProvider.get());
    injectCommonApi(instance, commonApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.find.ui.talk.publish.dynamic.TransactionEditViewModel.circleApi")
  public static void injectCircleApi(TransactionEditViewModel instance, CircleApi circleApi) {
    instance.circleApi = circleApi;
  }

  @InjectedFieldSignature("cool.dalrora.find.ui.talk.publish.dynamic.TransactionEditViewModel.commonApi")
  public static void injectCommonApi(TransactionEditViewModel instance, CommonApi commonApi) {
    instance.commonApi = commonApi;
  }

  @InjectedFieldSignature("cool.dalrora.find.ui.talk.publish.dynamic.TransactionEditViewModel.findApi")
  public static void injectFindApi(TransactionEditViewModel instance, FindApi findApi) {
    instance.findApi = findApi;
  }
}
