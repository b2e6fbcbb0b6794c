/*
 * Factory that yields RaffleApi by passing the Retrofit from retrofitProvider to
 * NetworkModule.raffleApi and returning the result via Preconditions.checkNotNullFromProvides. It caches nothing, so each
 * get() repeats the provider lookup and the module call.
 */
package api;

import cool.dingstock.appbase.net.api.raffle.RaffleApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RaffleApiFactory implements Factory<RaffleApi> {
  public final NetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  /**
   * Stores the two references only; no Retrofit or RaffleApi exists until get() runs.
   */
  public RaffleApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RaffleApi get() {
    return provideRaffleApi(module, retrofitProvider.get());
  }

  public static RaffleApiFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new RaffleApiFactory(module, retrofitProvider);
  }

  public static RaffleApi provideRaffleApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.raffleApi(retrofit));
  }
}
