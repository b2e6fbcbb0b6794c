/*
 * Writes a BpApi into the bpApi field of BpRouteActivity. create() and the constructor store a
 * provider for injectMembers to read. The static injectBpApi takes a ready value, and the
 * component's injectBpRouteActivity uses that path.
 */
package cool.dalrora.bp.ui.bpRoute;

import cool.dingstock.bp.ui.bpRoute.BpRouteActivity;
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
public final class BpRouteActivityMembersInjector implements MembersInjector<BpRouteActivity> {
  public final Provider<BpApi> bpApiProvider;

  public BpRouteActivityMembersInjector(Provider<BpApi> bpApiProvider) {
    this.bpApiProvider = bpApiProvider;
  }

  public static MembersInjector<BpRouteActivity> create(Provider<BpApi> bpApiProvider) {
    return new BpRouteActivityMembersInjector(bpApiProvider);
  }

  @Override
  public void injectMembers(BpRouteActivity instance) {
    injectBpApi(instance, bpApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.bp.ui.bpRoute.BpRouteActivity.bpApi")
  public static void injectBpApi(BpRouteActivity instance, BpApi bpApi) {
    instance.bpApi = bpApi;
  }
}
