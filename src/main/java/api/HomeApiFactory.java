/*
 * Supplies HomeApi for injection: the Retrofit from retrofitProvider is passed to
 * NetworkModule.homeApi and the result goes out through Preconditions.checkNotNullFromProvides. The factory holds only
 * the module and provider, so each get() repeats the whole chain.
 */
package api;

import cool.dingstock.appbase.net.api.home.HomeApi;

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
public final class HomeApiFactory implements Factory<HomeApi> {
  public final NetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  public HomeApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HomeApi get() {
    return provideHomeApi(module, retrofitProvider.get());
  }

  public static HomeApiFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new HomeApiFactory(module, retrofitProvider);
  }

  /**
   * Shared by get() and by any caller that already has a NetworkModule and a Retrofit in hand.
   */
  public static HomeApi provideHomeApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.homeApi(retrofit));
  }
}
