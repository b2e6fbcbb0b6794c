/*
 * Factory for BoxApi, built by NetworkModule.boxApi from the Retrofit that retrofitProvider
 * yields, with the result passed through Preconditions.checkNotNullFromProvides. The class keeps no cached BoxApi; each
 * get() repeats both the provider lookup and the module call.
 */
package api;

import cool.dingstock.appbase.net.api.box.BoxApi;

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
public final class BoxApiFactory implements Factory<BoxApi> {
  public final NetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  public BoxApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BoxApi get() {
    // The Retrofit is fetched per call, so which instance is used depends on how retrofitProvider
    // is bound.
    return provideBoxApi(module, retrofitProvider.get());
  }

  public static BoxApiFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new BoxApiFactory(module, retrofitProvider);
  }

  public static BoxApi provideBoxApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.boxApi(retrofit));
  }
}
