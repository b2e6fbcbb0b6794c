/*
 * Produces MineApi by calling the module's mineApi with a Retrofit drawn from the injected
 * provider, and exposes create and provideMineApi as static entry points.
 */
package cool.dingstock.appbase.net.retrofit.dagger;

import cool.dingstock.appbase.net.api.mine.MineApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApiModule_ProviderMineApiFactory implements Provider<MineApi> {
  private final ApiModule module;

  /**
   * Held as a provider so the Retrofit is fetched per get(), not at construction.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProviderMineApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MineApi get() {
    // No instance is kept by this factory, so each call runs mineApi again.
    return provideMineApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProviderMineApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProviderMineApiFactory(module, retrofitProvider);
  }

  public static MineApi provideMineApi(ApiModule instance, Retrofit retrofit) {
    // A null from mineApi fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.mineApi(retrofit));
  }
}
