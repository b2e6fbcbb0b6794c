/*
 * Writes a FindApi into the findApi field of a LocationViewModel after creation. create is only a
 * static wrapper around the constructor, and both store the Provider. injectMembers reads it and
 * passes the value to injectFindApi, which sets the field.
 */
package cool.dalrora.find.ui.talk.publish.location;

import cool.dingstock.find.ui.talk.publish.location.LocationViewModel;
import cool.dingstock.appbase.net.api.find.FindApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class LocationViewModelMembersInjector implements MembersInjector<LocationViewModel> {
  public final Provider<FindApi> findApiProvider;

  public LocationViewModelMembersInjector(Provider<FindApi> findApiProvider) {
    this.findApiProvider = findApiProvider;
  }

  public static MembersInjector<LocationViewModel> create(Provider<FindApi> findApiProvider) {
    return new LocationViewModelMembersInjector(findApiProvider);
  }

  @Override
  public void injectMembers(LocationViewModel instance) {
    injectFindApi(instance, findApiProvider.get());
  }

  /**
   * No null check is made, so whatever this receives, null included, is stored.
   */
  @InjectedFieldSignature("cool.dalrora.find.ui.talk.publish.location.LocationViewModel.findApi")
  public static void injectFindApi(LocationViewModel instance, FindApi findApi) {
    instance.findApi = findApi;
  }
}
