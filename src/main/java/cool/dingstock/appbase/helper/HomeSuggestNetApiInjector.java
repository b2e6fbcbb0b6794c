/*
 * Dagger members injector for HomeSuggestHelper.Net that writes a HomeApi from its provider into
 * the instance's api field. Creating the injector does no lookup; every injectMembers call fetches
 * a fresh value from the provider.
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
public final class HomeSuggestNetApiInjector implements MembersInjector<HomeSuggestHelper.Net> {
  public final Provider<HomeApi> homeApiProvider;

  public HomeSuggestNetApiInjector(Provider<HomeApi> homeApiProvider) {
    this.homeApiProvider = homeApiProvider;
  }

  public static MembersInjector<HomeSuggestHelper.Net> create(
      Provider<HomeApi> homeApiProvider) {
    return new HomeSuggestNetApiInjector(homeApiProvider);
  }

  @Override
  public void injectMembers(HomeSuggestHelper.Net instance) {
    injectApi(instance, homeApiProvider.get());
  }

  /**
   * Static so the assignment can be reused without the injector, passing any HomeApi straight in.
   */
  @InjectedFieldSignature("cool.dingstock.appbase.helper.HomeSuggestHelper.Net.api")
  public static void injectApi(HomeSuggestHelper.Net instance, HomeApi api) {
    instance.api = api;
  }
}
