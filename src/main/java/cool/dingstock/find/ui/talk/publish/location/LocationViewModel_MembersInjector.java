/*
 * Gives a LocationViewModel its FindApi after construction: the injector keeps the provider from
 * its constructor and, on each injectMembers call, takes one value and assigns it through
 * injectFindApi.
 */
package cool.dingstock.find.ui.talk.publish.location;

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
public final class LocationViewModel_MembersInjector implements MembersInjector<LocationViewModel> {
  private final Provider<FindApi> findApiProvider;

  public LocationViewModel_MembersInjector(Provider<FindApi> findApiProvider) {
    this.findApiProvider = findApiProvider;
  }

  @Override
  public void injectMembers(LocationViewModel instance) {
    injectFindApi(instance, findApiProvider.get());
  }

  @InjectedFieldSignature("cool.dingstock.find.ui.talk.publish.location.LocationViewModel.findApi")
  public static void injectFindApi(LocationViewModel instance, FindApi findApi) {
    // No null check, so a null findApi is stored, and a null instance throws NullPointerException
    // here.
    instance.findApi = findApi;
  }
}
