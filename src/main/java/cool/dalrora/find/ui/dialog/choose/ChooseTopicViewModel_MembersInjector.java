/*
 * Supplies the findApi field of a ChooseTopicViewModel from a Provider of FindApi. create wraps
 * the provider, and each injectMembers call asks the provider for a value and hands it to
 * injectFindApi.
 */
package cool.dalrora.find.ui.dialog.choose;

import cool.dingstock.find.ui.dialog.choose.ChooseTopicViewModel;
import cool.dingstock.appbase.net.api.find.FindApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ChooseTopicViewModel_MembersInjector implements MembersInjector<ChooseTopicViewModel> {
  public final Provider<FindApi> findApiProvider;

  public ChooseTopicViewModel_MembersInjector(Provider<FindApi> findApiProvider) {
    this.findApiProvider = findApiProvider;
  }

  public static MembersInjector<ChooseTopicViewModel> create(Provider<FindApi> findApiProvider) {
    return new ChooseTopicViewModel_MembersInjector(findApiProvider);
  }

  @Override
  public void injectMembers(ChooseTopicViewModel instance) {
    // get() is called on every injection, so whether instances share one FindApi depends on how
    // the provider is bound.
    injectFindApi(instance, findApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.find.ui.dialog.choose.ChooseTopicViewModel.findApi")
  public static void injectFindApi(ChooseTopicViewModel instance, FindApi findApi) {
    // Writes the field directly, so findApi must stay non-private and non-final for this
    // assignment to compile.
    instance.findApi = findApi;
  }
}
