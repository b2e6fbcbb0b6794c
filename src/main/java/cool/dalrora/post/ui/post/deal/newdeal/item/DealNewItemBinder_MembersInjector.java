/*
 * Gives a DealNewItemBinder its CircleApi by setting the circleApi field. injectMembers reads the
 * provider stored at construction once per call and passes the result to the static
 * injectCircleApi, which performs the assignment and can also be called directly with an existing
 * CircleApi.
 */
package cool.dalrora.post.ui.post.deal.newdeal.item;

import cool.dingstock.post.ui.post.deal.newdeal.item.DealNewItemBinder;

import cool.dingstock.appbase.net.api.circle.CircleApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DealNewItemBinder_MembersInjector implements MembersInjector<DealNewItemBinder> {
  private final Provider<CircleApi> circleApiProvider;

  public DealNewItemBinder_MembersInjector(Provider<CircleApi> circleApiProvider) {
    this.circleApiProvider = circleApiProvider;
  }

  @Override
  public void injectMembers(DealNewItemBinder instance) {
    // An exception from get stops injection here and leaves circleApi unchanged, and a null result
    // is written without any check.
    injectCircleApi(instance, circleApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.post.ui.post.deal.newdeal.item.DealNewItemBinder.circleApi")
  public static void injectCircleApi(DealNewItemBinder instance, CircleApi circleApi) {
    instance.circleApi = circleApi;
  }
}
