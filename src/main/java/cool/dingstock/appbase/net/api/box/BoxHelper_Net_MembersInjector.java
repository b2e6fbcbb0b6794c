package cool.dingstock.appbase.net.api.box;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Sets BoxHelper.Net's api field directly from the provider; the field must stay visible to this
 * package for the assignment to compile.
 */
@DaggerGenerated
@QualifierMetadata
public final class BoxHelper_Net_MembersInjector implements MembersInjector<BoxHelper.Net> {
  private final Provider<BoxApi> apiProvider;

  public BoxHelper_Net_MembersInjector(Provider<BoxApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public void injectMembers(BoxHelper.Net instance) {
    injectApi(instance, apiProvider.get());
  }

  @InjectedFieldSignature("cool.dingstock.appbase.net.api.box.BoxHelper.Net.api")
  public static void injectApi(BoxHelper.Net instance, BoxApi api) {
    instance.api = api;
  }
}
