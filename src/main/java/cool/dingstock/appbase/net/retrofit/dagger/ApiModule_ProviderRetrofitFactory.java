/*
 * Supplies the Retrofit that the API factories draw from by calling the module's retrofit method,
 * with no other dependency.
 */
package cool.dingstock.appbase.net.retrofit.dagger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Unlike the API factories, the scope metadata here names no scope.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiModule_ProviderRetrofitFactory implements Provider<Retrofit> {
  private final ApiModule module;

  public ApiModule_ProviderRetrofitFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    // Each call invokes retrofit() again, since this factory stores no instance.
    return provideRetrofit(module);
  }

  public static ApiModule_ProviderRetrofitFactory create(ApiModule module) {
    return new ApiModule_ProviderRetrofitFactory(module);
  }

  public static Retrofit provideRetrofit(ApiModule instance) {
    // A null from retrofit() fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.retrofit());
  }
}
