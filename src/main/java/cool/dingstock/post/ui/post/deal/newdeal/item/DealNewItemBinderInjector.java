/*
 * Sets the circleApi field of a DealNewItemBinder through Dagger member injection. create stores
 * the provider, and injectMembers takes one CircleApi from it per call and passes it to the static
 * injectCircleApi, which assigns the field.
 */
package cool.dingstock.post.ui.post.deal.newdeal.item;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import cool.dingstock.appbase.net.api.circle.CircleApi;

@DaggerGenerated
@QualifierMetadata
public final class DealNewItemBinderInjector implements MembersInjector<DealNewItemBinder> {
  public final Provider<CircleApi> circleApiProvider;

  public DealNewItemBinderInjector(Provider<CircleApi> circleApiProvider) {
    this.circleApiProvider = circleApiProvider;
  }

  public static MembersInjector<DealNewItemBinder> create(Provider<CircleApi> circleApiProvider) {
    return new DealNewItemBinderInjector(circleApiProvider);
  }

  @Override
  public void injectMembers(DealNewItemBinder instance) {
    // The provider is queried once per injected instance, not once per injector.
    injectCircleApi(instance, circleApiProvider.get());
  }

  @InjectedFieldSignature("cool.dingstock.post.ui.post.deal.newdeal.item.DealNewItemBinder.circleApi")
  public static void injectCircleApi(DealNewItemBinder instance, CircleApi circleApi) {
    instance.circleApi = circleApi;
  }
}
