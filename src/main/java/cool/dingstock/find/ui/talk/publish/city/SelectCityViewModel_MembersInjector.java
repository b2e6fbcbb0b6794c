/*
 * Sets the findApi field on a SelectCityViewModel once it exists, using a value pulled from the
 * provider given to the constructor and written by the static injectFindApi.
 */
package cool.dingstock.find.ui.talk.publish.city;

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
public final class SelectCityViewModel_MembersInjector implements MembersInjector<SelectCityViewModel> {
  private final Provider<FindApi> findApiProvider;

  public SelectCityViewModel_MembersInjector(Provider<FindApi> findApiProvider) {
    this.findApiProvider = findApiProvider;
  }

  @Override
  public void injectMembers(SelectCityViewModel instance) {
    injectFindApi(instance, findApiProvider.get());
  }

  // Static, so a caller with a FindApi in hand can set the field without an injector instance or a
  // provider.
  @InjectedFieldSignature("cool.dingstock.find.ui.talk.publish.city.SelectCityViewModel.findApi")
  public static void injectFindApi(SelectCityViewModel instance, FindApi findApi) {
    instance.findApi = findApi;
  }
}
