/*
 * Dagger members injector for HttpManager, which holds the CircleApi provider it was built with.
 * injectMembers goes through the static injectCircleApi, which can also be called directly to set
 * the field to a given instance.
 */
package http;

import cool.dingstock.appbase.net.api.circle.CircleApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Sets HttpManager's circleApi from the provider each time it is applied.
 */
@QualifierMetadata
@DaggerGenerated
public final class HttpManagerMembersInjector implements MembersInjector<HttpManager> {
  private final Provider<CircleApi> circleApiProvider;

  public HttpManagerMembersInjector(Provider<CircleApi> circleApiProvider) {
    this.circleApiProvider = circleApiProvider;
  }

  @Override
  public void injectMembers(HttpManager instance) {
    // Each call asks the provider again, so whether two injections share one CircleApi depends on
    // the provider.
    injectCircleApi(instance, circleApiProvider.get());
  }

  @InjectedFieldSignature("http.HttpManager.circleApi")
  public static void injectCircleApi(HttpManager instance, CircleApi circleApi) {
    instance.circleApi = circleApi;
  }
}
