/*
 * Sets the circleApi field of a DealDefectsItemBinder from a Provider of CircleApi and acts as a
 * Dagger MembersInjector. create builds the injector around the provider, and injectMembers
 * obtains one CircleApi per call. The static injectCircleApi performs the plain field assignment,
 * so it can also be called with a ready value.
 */
package cool.dalrora.post.ui.post.deal.defects.item;

import cool.dingstock.post.ui.post.deal.defects.item.DealDefectsItemBinder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import cool.dingstock.appbase.net.api.circle.CircleApi;

@DaggerGenerated
@QualifierMetadata
public final class DealDefectsItemBinderInjector implements MembersInjector<DealDefectsItemBinder> {
  public final Provider<CircleApi> circleApiProvider;

  public DealDefectsItemBinderInjector(Provider<CircleApi> circleApiProvider) {
    this.circleApiProvider = circleApiProvider;
  }

  public static MembersInjector<DealDefectsItemBinder> create(
      Provider<CircleApi> circleApiProvider) {
    return new DealDefectsItemBinderInjector(circleApiProvider);
  }

  @Override
  public void injectMembers(DealDefectsItemBinder instance) {
    // Calling this a second time fetches and assigns again, replacing the earlier value.
    injectCircleApi(instance, circleApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.post.ui.post.deal.defects.item.DealDefectsItemBinder.circleApi")
  public static void injectCircleApi(DealDefectsItemBinder instance, CircleApi circleApi) {
    instance.circleApi = circleApi;
  }
}
