package cool.dingstock.appbase.net.api.box;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Sets BoxHelper.BoxApiHolder's api field directly from the provider; the field must stay visible to this
 * package for the assignment to compile.
 */
@DaggerGenerated
@QualifierMetadata
public final class BoxHelper_Net_MembersInjector implements MembersInjector<BoxHelper.BoxApiHolder> {
  private final Provider<BoxApi> apiProvider;

  public BoxHelper_Net_MembersInjector(Provider<BoxApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public void injectMembers(BoxHelper.BoxApiHolder instance) {
    injectApi(instance, apiProvider.get());
  }

  @InjectedFieldSignature("cool.dingstock.appbase.net.api.box.BoxHelper.BoxApiHolder.api")
  public static void injectApi(BoxHelper.BoxApiHolder instance, BoxApi api) {
    instance.api = api;
  }
}
