/*
 * Supplies RaffleApi by passing a Retrofit from the stored provider to the module's raffleApi,
 * with create and provideRaffleApi offering the same work statically.
 */
package cool.dingstock.appbase.net.retrofit.dagger;

import cool.dingstock.appbase.net.api.raffle.RaffleApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApiModule_ProviderRaffleApiFactory implements Provider<RaffleApi> {
  private final ApiModule module;

  /**
   * The Retrofit comes from this provider on each get(), not once when the factory is built.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProviderRaffleApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RaffleApi get() {
    // The factory keeps no RaffleApi, so every call goes back to the module.
    return provideRaffleApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProviderRaffleApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProviderRaffleApiFactory(module, retrofitProvider);
  }

  public static RaffleApi provideRaffleApi(ApiModule instance, Retrofit retrofit) {
    // A null returned by raffleApi throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.raffleApi(retrofit));
  }
}
