/*
 * Fills the circleApi field of a DynamicItemBinder from a Provider of CircleApi and acts as a
 * Dagger MembersInjector. create only wraps the provider, and injectMembers takes one value per
 * call and assigns it through injectCircleApi.
 */
package cool.dalrora.post.item;

import cool.dingstock.post.item.DynamicItemBinder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import cool.dingstock.appbase.net.api.circle.CircleApi;

@DaggerGenerated
@QualifierMetadata
public final class DynamicItemBinderCircleApiInjector implements MembersInjector<DynamicItemBinder> {
  public final Provider<CircleApi> circleApiProvider;

  public DynamicItemBinderCircleApiInjector(Provider<CircleApi> circleApiProvider) {
    this.circleApiProvider = circleApiProvider;
  }

  public static MembersInjector<DynamicItemBinder> create(Provider<CircleApi> circleApiProvider) {
    return new DynamicItemBinderCircleApiInjector(circleApiProvider);
  }

  @Override
  public void injectMembers(DynamicItemBinder instance) {
    injectCircleApi(instance, circleApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.post.item.DynamicItemBinder.circleApi")
  public static void injectCircleApi(DynamicItemBinder instance, CircleApi circleApi) {
    instance.circleApi = circleApi;
  }
}
