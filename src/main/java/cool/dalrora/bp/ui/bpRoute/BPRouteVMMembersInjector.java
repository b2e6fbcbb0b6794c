/*
 * Sets the bpApi field of BPRouteVM. It does so either from a stored BpApi provider through
 * injectMembers, or from a value passed straight to the static injectBpApi, which is the method
 * DaggerBpComponent calls.
 */
package cool.dalrora.bp.ui.bpRoute;

import cool.dingstock.bp.ui.bpRoute.BPRouteVM;
import cool.dingstock.appbase.net.api.bp.BpApi;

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
public final class BPRouteVMMembersInjector implements MembersInjector<BPRouteVM> {
  public final Provider<BpApi> bpApiProvider;

  public BPRouteVMMembersInjector(Provider<BpApi> bpApiProvider) {
    this.bpApiProvider = bpApiProvider;
  }

  public static MembersInjector<BPRouteVM> create(Provider<BpApi> bpApiProvider) {
    return new BPRouteVMMembersInjector(bpApiProvider);
  }

  // Fetches from the provider on every call, so repeated injection rewrites the field with the
  // provider's current result.
  @Override
  public void injectMembers(BPRouteVM instance) {
    injectBpApi(instance, bpApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.bp.ui.bpRoute.BPRouteVM.bpApi")
  public static void injectBpApi(BPRouteVM instance, BpApi bpApi) {
    instance.bpApi = bpApi;
  }
}
