/*
 * Gives PopWindowManager.Net its HomeApi. The constructor keeps a provider, and each injectMembers
 * call takes one value from it and assigns it through the static injectHomeApi.
 */
package cool.dingstock.appbase.helper;

import cool.dingstock.appbase.net.api.home.HomeApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PopWindowManager_Net_MembersInjector implements MembersInjector<PopWindowManager.Net> {
  private final Provider<HomeApi> homeApiProvider;

  public PopWindowManager_Net_MembersInjector(Provider<HomeApi> homeApiProvider) {
    this.homeApiProvider = homeApiProvider;
  }

  @Override
  public void injectMembers(PopWindowManager.Net instance) {
    // The value comes from a fresh get() on every call and is not held by this class.
    injectHomeApi(instance, homeApiProvider.get());
  }

  @InjectedFieldSignature("cool.dingstock.appbase.helper.PopWindowManager.Net.homeApi")
  public static void injectHomeApi(PopWindowManager.Net instance, HomeApi homeApi) {
    // Plain field write into the nested type, so the field must be visible from this package.
    instance.homeApi = homeApi;
  }
}
