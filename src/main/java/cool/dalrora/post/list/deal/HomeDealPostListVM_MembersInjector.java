/*
 * Hands a HomeDealPostListVM the HomeApi it uses by setting its homeApi field. injectMembers gets
 * one value from the stored provider per call, and the static injectHomeApi assigns it, so code
 * that already has a HomeApi can skip the provider.
 */
package cool.dalrora.post.list.deal;

import cool.dingstock.appbase.net.api.home.HomeApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class HomeDealPostListVM_MembersInjector implements MembersInjector<HomeDealPostListVM> {
  private final Provider<HomeApi> homeApiProvider;

  public HomeDealPostListVM_MembersInjector(Provider<HomeApi> homeApiProvider) {
    this.homeApiProvider = homeApiProvider;
  }

  @Override
  public void injectMembers(HomeDealPostListVM instance) {
    // Running this again repeats the provider lookup and overwrites the field.
    injectHomeApi(instance, homeApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.post.list.deal.HomeDealPostListVM.homeApi")
  public static void injectHomeApi(HomeDealPostListVM instance, HomeApi homeApi) {
    instance.homeApi = homeApi;
  }
}
