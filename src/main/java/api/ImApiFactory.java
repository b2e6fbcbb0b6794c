/*
 * Provides ImApi by feeding the Retrofit obtained from retrofitProvider into NetworkModule.imApi
 * and returning it through Preconditions.checkNotNullFromProvides. No ImApi is retained, so separate get() calls each
 * call the module method.
 */
package api;

import cool.dingstock.appbase.net.api.im.ImApi;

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
public final class ImApiFactory implements Factory<ImApi> {
  public final NetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  public ImApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ImApi get() {
    // The provider is queried before the module method runs, so any failure in building Retrofit
    // surfaces here before imApi is reached.
    return provideImApi(module, retrofitProvider.get());
  }

  public static ImApiFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new ImApiFactory(module, retrofitProvider);
  }

  public static ImApi provideImApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.imApi(retrofit));
  }
}
