/*
 * Turns a Retrofit from the injected provider into a BoxApi through the module's boxApi method;
 * create and provideBoxApi expose the same step statically.
 */
package cool.dingstock.appbase.net.retrofit.dagger;

import cool.dingstock.appbase.net.api.box.BoxApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApiModule_ProviderBoxApiFactory implements Provider<BoxApi> {
  private final ApiModule module;

  /**
   * The provider is kept instead of a Retrofit instance, so each get() asks it again.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProviderBoxApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BoxApi get() {
    return provideBoxApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProviderBoxApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProviderBoxApiFactory(module, retrofitProvider);
  }

  public static BoxApi provideBoxApi(ApiModule instance, Retrofit retrofit) {
    // The module's result is null-checked, so a null return fails here with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.boxApi(retrofit));
  }
}
