/*
 * Dagger members injector that fills the homeApi field of a PopWindowManager.Net with a HomeApi
 * taken from the provider it holds. create and the constructor only store the provider; nothing is
 * looked up until injectMembers runs.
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
public final class PopWindowNetHomeApiInjector implements MembersInjector<PopWindowManager.Net> {
  public final Provider<HomeApi> homeApiProvider;

  public PopWindowNetHomeApiInjector(Provider<HomeApi> homeApiProvider) {
    this.homeApiProvider = homeApiProvider;
  }

  public static MembersInjector<PopWindowManager.Net> create(
      Provider<HomeApi> homeApiProvider) {
    return new PopWindowNetHomeApiInjector(homeApiProvider);
  }

  @Override
  public void injectMembers(PopWindowManager.Net instance) {
    // The provider is queried once per injection, so each instance gets whatever the provider
    // returns at that moment.
    injectHomeApi(instance, homeApiProvider.get());
  }

  @InjectedFieldSignature("cool.dingstock.appbase.helper.PopWindowManager.Net.homeApi")
  public static void injectHomeApi(PopWindowManager.Net instance, HomeApi homeApi) {
    instance.homeApi = homeApi;
  }
}
