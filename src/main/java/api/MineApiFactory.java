/*
 * Factory for MineApi: each get() takes a Retrofit from retrofitProvider, builds the API with
 * NetworkModule.mineApi and returns it via Preconditions.checkNotNullFromProvides. The class stores no result, so every
 * call builds again through the module.
 */
package api;

import cool.dingstock.appbase.net.api.mine.MineApi;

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
public final class MineApiFactory implements Factory<MineApi> {
  public final NetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  public MineApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MineApi get() {
    return provideMineApi(module, retrofitProvider.get());
  }

  /**
   * Equivalent to calling the constructor; it stores references only and runs no module code.
   */
  public static MineApiFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new MineApiFactory(module, retrofitProvider);
  }

  public static MineApi provideMineApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.mineApi(retrofit));
  }
}
