/*
 * Supplies BpApi for injection by handing the Retrofit from retrofitProvider to
 * NetworkModule.bpApi and returning the result via Preconditions.checkNotNullFromProvides. Nothing is cached in this
 * factory, so repeated get() calls each make a fresh module call.
 */
package api;

import cool.dingstock.appbase.net.api.bp.BpApi;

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
public final class BpApiFactory implements Factory<BpApi> {
  public final NetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  public BpApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BpApi get() {
    return provideBpApi(module, retrofitProvider.get());
  }

  /**
   * create and the constructor are interchangeable; both only store the module and provider
   * without calling either.
   */
  public static BpApiFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new BpApiFactory(module, retrofitProvider);
  }

  public static BpApi provideBpApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.bpApi(retrofit));
  }
}
