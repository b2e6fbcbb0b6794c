/*
 * Injects a HomeApi into the nested HomeSuggestHelper.Net type. injectMembers fetches one value
 * from the stored provider and routes it through the static injectApi, which assigns the api
 * field.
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
public final class HomeSuggestHelper_Net_MembersInjector implements MembersInjector<HomeSuggestHelper.Net> {
  private final Provider<HomeApi> apiProvider;

  public HomeSuggestHelper_Net_MembersInjector(Provider<HomeApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public void injectMembers(HomeSuggestHelper.Net instance) {
    // One get() call per injection; this class keeps no copy of the value.
    injectApi(instance, apiProvider.get());
  }

  @InjectedFieldSignature("cool.dingstock.appbase.helper.HomeSuggestHelper.Net.api")
  public static void injectApi(HomeSuggestHelper.Net instance, HomeApi api) {
    // There is no null check, so whatever the provider returns lands in the field.
    instance.api = api;
  }
}
