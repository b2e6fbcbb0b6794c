/*
 * Supplies MiscApi through provideService, which passes the Retrofit from retrofitProvider to
 * NetworkModule.service and returns the result via Preconditions.checkNotNullFromProvides. No MiscApi is cached, so every
 * get() call runs the module method once more.
 */
package api;

import misc.MiscApi;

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
public final class ServiceApiFactory implements Factory<MiscApi> {
  public final NetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  public ServiceApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MiscApi get() {
    return provideService(module, retrofitProvider.get());
  }

  public static ServiceApiFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceApiFactory(module, retrofitProvider);
  }

  /**
   * The method and module names differ from the returned type, so callers reach MiscApi through
   * provideService.
   */
  public static MiscApi provideService(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.service(retrofit));
  }
}
