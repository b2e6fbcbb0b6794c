/*
 * Factory producing CommonApi: get() resolves a Retrofit through retrofitProvider, asks
 * NetworkModule.commonApi to build the API from it and returns that via Preconditions.checkNotNullFromProvides. Because
 * nothing is held between calls, every get() yields whatever the module method returns on that
 * call.
 */
package api;

import cool.dingstock.appbase.net.api.common.CommonApi;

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
public final class CommonApiFactory implements Factory<CommonApi> {
  public final NetworkModule module;

  /**
   * Resolved lazily in get(), never in the constructor, so building the factory does not create a
   * Retrofit.
   */
  public final Provider<Retrofit> retrofitProvider;

  public CommonApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CommonApi get() {
    return provideCommonApi(module, retrofitProvider.get());
  }

  public static CommonApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CommonApiFactory(module, retrofitProvider);
  }

  public static CommonApi provideCommonApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.commonApi(retrofit));
  }
}
