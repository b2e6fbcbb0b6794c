/*
 * Sets the CommonApi dependency on a BaseAbTestHelper for Dagger member injection. The constructor
 * stores a provider, and injectMembers takes one value from it and passes it to the static
 * injectApi, which writes the field directly.
 */
package cool.dingstock.appbase.helper;

import cool.dingstock.appbase.net.api.common.CommonApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BaseAbTestHelper_MembersInjector implements MembersInjector<BaseAbTestHelper> {
  private final Provider<CommonApi> apiProvider;

  public BaseAbTestHelper_MembersInjector(Provider<CommonApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public void injectMembers(BaseAbTestHelper instance) {
    // Each injectMembers call makes a fresh get() call, so the provider's scoping decides whether
    // helpers share one api object.
    injectApi(instance, apiProvider.get());
  }

  @InjectedFieldSignature("cool.dingstock.appbase.helper.BaseAbTestHelper.api")
  public static void injectApi(BaseAbTestHelper instance, CommonApi api) {
    // The value is assigned with no null check, and the field must be visible in this package for
    // this write to compile.
    instance.api = api;
  }
}
