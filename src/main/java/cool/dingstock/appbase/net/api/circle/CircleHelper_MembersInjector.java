/*
 * Dagger members injector for CircleHelper. Each injectMembers call takes one CircleApi from the
 * provider and passes it to the static injectCircleApi, which assigns the circleApi field
 * directly, so that field must stay non-private, keep its name and remain in this package.
 */
package cool.dingstock.appbase.net.api.circle;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class CircleHelper_MembersInjector implements MembersInjector<CircleHelper> {
  private final Provider<CircleApi> circleApiProvider;

  public CircleHelper_MembersInjector(Provider<CircleApi> circleApiProvider) {
    this.circleApiProvider = circleApiProvider;
  }

  @Override
  public void injectMembers(CircleHelper instance) {
    injectCircleApi(instance, circleApiProvider.get());
  }

  @InjectedFieldSignature("cool.dingstock.appbase.net.api.circle.CircleHelper.circleApi")
  public static void injectCircleApi(CircleHelper instance, CircleApi circleApi) {
    instance.circleApi = circleApi;
  }
}
