/*
 * Supplies a DynamicItemBinder with its CircleApi by assigning the circleApi field. The provider
 * passed to the constructor is kept and asked for a value each time injectMembers runs, and the
 * static injectCircleApi does the actual field write, so it can also be called on its own.
 */
package cool.dalrora.post.item;

import cool.dingstock.post.item.DynamicItemBinder;

import cool.dingstock.appbase.net.api.circle.CircleApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DynamicItemBinder_MembersInjector implements MembersInjector<DynamicItemBinder> {
  private final Provider<CircleApi> circleApiProvider;

  public DynamicItemBinder_MembersInjector(Provider<CircleApi> circleApiProvider) {
    this.circleApiProvider = circleApiProvider;
  }

  @Override
  public void injectMembers(DynamicItemBinder instance) {
    // Each call does a fresh provider lookup, so repeated injection replaces the field with
    // whatever the provider returns at that moment.
    injectCircleApi(instance, circleApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.post.item.DynamicItemBinder.circleApi")
  public static void injectCircleApi(DynamicItemBinder instance, CircleApi circleApi) {
    instance.circleApi = circleApi;
  }
}
