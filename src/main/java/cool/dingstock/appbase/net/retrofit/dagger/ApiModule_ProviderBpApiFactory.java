/*
 * Produces the BpApi binding: get() takes a fresh Retrofit from the provider and calls the
 * module's bpApi with it, while the static methods offer construction and direct provision.
 */
package cool.dingstock.appbase.net.retrofit.dagger;

import cool.dingstock.appbase.net.api.bp.BpApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApiModule_ProviderBpApiFactory implements Provider<BpApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProviderBpApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BpApi get() {
    // Nothing is cached in this factory, so each call runs bpApi again.
    return provideBpApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProviderBpApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProviderBpApiFactory(module, retrofitProvider);
  }

  public static BpApi provideBpApi(ApiModule instance, Retrofit retrofit) {
    // Dagger's precondition throws a NullPointerException if bpApi returns null.
    return Preconditions.checkNotNullFromProvides(instance.bpApi(retrofit));
  }
}
