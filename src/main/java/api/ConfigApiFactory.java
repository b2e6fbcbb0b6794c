/*
 * Supplies LegacyApi via provideConfigApi: the Retrofit from retrofitProvider goes to
 * NetworkModule.legacyApi and the result is returned through Preconditions.checkNotNullFromProvides. The factory keeps
 * only its two final references, so each get() call reaches the module again.
 */
package api;

import legacy.LegacyApi;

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
public final class ConfigApiFactory implements Factory<LegacyApi> {
  public final NetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  public ConfigApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LegacyApi get() {
    return provideConfigApi(module, retrofitProvider.get());
  }

  public static ConfigApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ConfigApiFactory(module, retrofitProvider);
  }

  /**
   * Static entry taking the module and Retrofit directly; get() is a thin wrapper over it.
   */
  public static LegacyApi provideConfigApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.legacyApi(retrofit));
  }
}
