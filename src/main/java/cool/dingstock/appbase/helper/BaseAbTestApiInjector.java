/*
 * Dagger members injector for BaseAbTestHelper that assigns its api field from a CommonApi
 * provider. create only wraps the provider; each injectMembers call fetches a value and writes it
 * through injectApi.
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
public final class BaseAbTestApiInjector implements MembersInjector<BaseAbTestHelper> {
  public final Provider<CommonApi> commonApiProvider;

  public BaseAbTestApiInjector(Provider<CommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  public static MembersInjector<BaseAbTestHelper> create(Provider<CommonApi> commonApiProvider) {
    return new BaseAbTestApiInjector(commonApiProvider);
  }

  @Override
  public void injectMembers(BaseAbTestHelper instance) {
    injectApi(instance, commonApiProvider.get());
  }

  /**
   * Usable on its own to set the field without a provider, for example with a prepared CommonApi.
   */
  @InjectedFieldSignature("cool.dingstock.appbase.helper.BaseAbTestHelper.api")
  public static void injectApi(BaseAbTestHelper instance, CommonApi api) {
    instance.api = api;
  }
}
