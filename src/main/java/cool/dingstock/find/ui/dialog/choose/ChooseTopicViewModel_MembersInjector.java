/*
 * Sets the findApi field of an already built ChooseTopicViewModel from a Dagger Provider;
 * injectMembers fetches the value and passes it to the static setter, which callers already
 * holding a FindApi can use directly.
 */
package cool.dingstock.find.ui.dialog.choose;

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
public final class ChooseTopicViewModel_MembersInjector implements MembersInjector<ChooseTopicViewModel> {
  private final Provider<FindApi> findApiProvider;

  public ChooseTopicViewModel_MembersInjector(Provider<FindApi> findApiProvider) {
    this.findApiProvider = findApiProvider;
  }

  @Override
  public void injectMembers(ChooseTopicViewModel instance) {
    // The provider is asked anew on every call, so injecting the same instance twice may assign a
    // different FindApi.
    injectFindApi(instance, findApiProvider.get());
  }

  @InjectedFieldSignature("cool.dingstock.find.ui.dialog.choose.ChooseTopicViewModel.findApi")
  public static void injectFindApi(ChooseTopicViewModel instance, FindApi findApi) {
    instance.findApi = findApi;
  }
}
