/*
 * Provides CommonApi: get() fetches a Retrofit from the provider and passes it to the module's
 * commonApi, and the static helpers let generated code build the factory or call the provision
 * step with a ready Retrofit.
 */
package cool.dingstock.appbase.net.retrofit.dagger;

import cool.dingstock.appbase.net.api.common.CommonApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApiModule_ProviderCommonApiFactory implements Provider<CommonApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProviderCommonApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CommonApi get() {
    // The Retrofit is resolved at call time, so it is not created before the first request.
    return provideCommonApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProviderCommonApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProviderCommonApiFactory(module, retrofitProvider);
  }

  public static CommonApi provideCommonApi(ApiModule instance, Retrofit retrofit) {
    // The null check here makes a null from commonApi fail with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.commonApi(retrofit));
  }
}
