/*
 * Builds the HomeApi binding from a Retrofit obtained through the injected provider and the
 * module's homeApi method; create and provideHomeApi are static ways to do the same.
 */
package cool.dingstock.appbase.net.retrofit.dagger;

import cool.dingstock.appbase.net.api.home.HomeApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApiModule_ProviderHomeApiFactory implements Provider<HomeApi> {
  private final ApiModule module;

  /**
   * Storing the provider means the Retrofit is requested again on each get().
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProviderHomeApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HomeApi get() {
    // The factory holds no cached HomeApi, so every call reaches the module.
    return provideHomeApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProviderHomeApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProviderHomeApiFactory(module, retrofitProvider);
  }

  public static HomeApi provideHomeApi(ApiModule instance, Retrofit retrofit) {
    // A null return from homeApi throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.homeApi(retrofit));
  }
}
