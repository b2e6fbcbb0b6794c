/*
 * Sets the bpApi field of a BPRouteVM from a BpApi provider. injectMembers pulls one value from
 * the provider and passes it to the static injectBpApi, which writes the field directly.
 */
package cool.dalrora.bp.ui.bpRoute;

import cool.dingstock.bp.ui.bpRoute.BPRouteVM;
import cool.dingstock.appbase.net.api.bp.BpApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BPRouteVM_MembersInjector implements MembersInjector<BPRouteVM> {
  private final Provider<BpApi> bpApiProvider;

  public BPRouteVM_MembersInjector(Provider<BpApi> bpApiProvider) {
    this.bpApiProvider = bpApiProvider;
  }

  @Override
  public void injectMembers(BPRouteVM instance) {
    // get is evaluated before the field write, so a failing provider leaves bpApi untouched, and a
    // null instance only fails at the write.
    injectBpApi(instance, bpApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.bp.ui.bpRoute.BPRouteVM.bpApi")
  public static void injectBpApi(BPRouteVM instance, BpApi bpApi) {
    instance.bpApi = bpApi;
  }
}
