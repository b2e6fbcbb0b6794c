/*
 * Field-injects a TransactionEditViewModel with three service objects, a CircleApi, a CommonApi
 * and a FindApi, each held behind its own Dagger Provider. injectMembers pulls one value from each
 * provider and writes it through a matching static setter, always in the order circle, common,
 * find. The setters share no state, so code that already holds one service can set just that
 * field.
 */
package cool.dingstock.find.ui.talk.publish.dynamic;

import cool.dingstock.appbase.net.api.circle.CircleApi;
import cool.dingstock.appbase.net.api.common.CommonApi;
import cool.dingstock.appbase.net.api.find.FindApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TransactionEditViewModel_MembersInjector implements MembersInjector<TransactionEditViewModel> {
  private final Provider<CircleApi> circleApiProvider;

  private final Provider<CommonApi> commonApiProvider;

  private final Provider<FindApi> findApiProvider;

  // Providers are only stored here; none is asked for a value until injectMembers runs.
  public TransactionEditViewModel_MembersInjector(Provider<CircleApi> circleApiProvider,
      Provider<CommonApi> commonApiProvider, Provider<FindApi> findApiProvider) {
    this.circleApiProvider = circleApiProvider;
    this.commonApiProvider = commonApiProvider;
    this.findApiProvider = findApiProvider;
  }

  @Override
  public void injectMembers(TransactionEditViewModel instance) {
    // Each get runs right before its own assignment, so an exception from a later provider leaves
    // the earlier fields already set.
    injectCircleApi(instance, circleApiProvider.get());
    injectCommonApi(instance, commonApiProvider.get());
    injectFindApi(instance, findApiProvider.get());
  }

  @InjectedFieldSignature("cool.dingstock.find.ui.talk.publish.dynamic.TransactionEditViewModel.circleApi")
  public static void injectCircleApi(TransactionEditViewModel instance, CircleApi circleApi) {
    instance.circleApi = circleApi;
  }

  @InjectedFieldSignature("cool.dingstock.find.ui.talk.publish.dynamic.TransactionEditViewModel.commonApi")
  public static void injectCommonApi(TransactionEditViewModel instance, CommonApi commonApi) {
    instance.commonApi = commonApi;
  }

  @InjectedFieldSignature("cool.dingstock.find.ui.talk.publish.dynamic.TransactionEditViewModel.findApi")
  public static void injectFindApi(TransactionEditViewModel instance, FindApi findApi) {
    instance.findApi = findApi;
  }
}
