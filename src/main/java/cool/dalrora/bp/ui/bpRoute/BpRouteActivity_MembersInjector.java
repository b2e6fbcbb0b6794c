/*
 * Writes a BpApi into the bpApi field of an existing BpRouteActivity. The constructor keeps the
 * provider, and each injectMembers call reads it once and hands the result to injectBpApi.
 */
package cool.dalrora.bp.ui.bpRoute;

import cool.dingstock.bp.ui.bpRoute.BpRouteActivity;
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
public final class BpRouteActivity_MembersInjector implements MembersInjector<BpRouteActivity> {
  private final Provider<BpApi> bpApiProvider;

  public BpRouteActivity_MembersInjector(Provider<BpApi> bpApiProvider) {
    this.bpApiProvider = bpApiProvider;
  }

  @Override
  public void injectMembers(BpRouteActivity instance) {
    injectBpApi(instance, bpApiProvider.get());
  }

  // Static, so a caller that already holds a BpApi can set the field without building this
  // injector; the direct assignment needs the field to be accessible from this class.
  @InjectedFieldSignature("cool.dalrora.bp.ui.bpRoute.BpRouteActivity.bpApi")
  public static void injectBpApi(BpRouteActivity instance, BpApi bpApi) {
    instance.bpApi = bpApi;
  }
}
