/*
 * Supplies a DealDefectsItemBinder with its CircleApi by writing the circleApi field.
 * injectMembers takes one value per call from the provider stored at construction and hands it to
 * the static injectCircleApi, whose assignment can also be reused with a CircleApi obtained some
 * other way.
 */
package cool.dalrora.post.ui.post.deal.defects.item;

import cool.dingstock.post.ui.post.deal.defects.item.DealDefectsItemBinder;

import cool.dingstock.appbase.net.api.circle.CircleApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DealDefectsItemBinder_MembersInjector implements MembersInjector<DealDefectsItemBinder> {
  private final Provider<CircleApi> circleApiProvider;

  public DealDefectsItemBinder_MembersInjector(Provider<CircleApi> circleApiProvider) {
    this.circleApiProvider = circleApiProvider;
  }

  @Override
  public void injectMembers(DealDefectsItemBinder instance) {
    // Calling this again repeats the lookup and replaces the earlier value, and a null from the
    // provider is stored as is.
    injectCircleApi(instance, circleApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.post.ui.post.deal.defects.item.DealDefectsItemBinder.circleApi")
  public static void injectCircleApi(DealDefectsItemBinder instance, CircleApi circleApi) {
    instance.circleApi = circleApi;
  }
}
