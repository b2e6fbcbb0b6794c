/*
 * Sets the findApi field of a SelectCityViewModel, which is filled by assignment after the object
 * is created. The injector holds one Provider of FindApi, and injectMembers fetches from it and
 * passes the value to injectFindApi for the write.
 */
package cool.dalrora.find.ui.talk.publish.city;

import cool.dingstock.find.ui.talk.publish.city.SelectCityViewModel;
import cool.dingstock.appbase.net.api.find.FindApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SelectCityViewModelMembersInjector implements MembersInjector<SelectCityViewModel> {
  public final Provider<FindApi> findApiProvider;

  public SelectCityViewModelMembersInjector(Provider<FindApi> findApiProvider) {
    this.findApiProvider = findApiProvider;
  }

  public static MembersInjector<SelectCityViewModel> create(Provider<FindApi> findApiProvider) {
    return new SelectCityViewModelMembersInjector(findApiProvider);
  }

  @Override
  public void injectMembers(SelectCityViewModel instance) {
    // The fetched value is not checked, so a null from the provider becomes a null field.
    injectFindApi(instance, findApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.find.ui.talk.publish.city.SelectCityViewModel.findApi")
  public static void injectFindApi(SelectCityViewModel instance, FindApi findApi) {
    instance.findApi = findApi;
  }
}
