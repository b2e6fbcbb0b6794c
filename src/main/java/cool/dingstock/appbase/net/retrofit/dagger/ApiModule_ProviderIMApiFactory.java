/*
 * Supplies ImApi by feeding a Retrofit from the stored provider into the module's imApi method;
 * the static create and provideIMApi methods give generated code the same steps without an
 * instance.
 */
package cool.dingstock.appbase.net.retrofit.dagger;

import cool.dingstock.appbase.net.api.im.ImApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApiModule_ProviderIMApiFactory implements Provider<ImApi> {
  private final ApiModule module;

  /**
   * The Retrofit is not held directly; the provider is asked for one inside each get().
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProviderIMApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ImApi get() {
    // Provision happens anew on each call, since nothing here keeps the returned ImApi.
    return provideIMApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProviderIMApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProviderIMApiFactory(module, retrofitProvider);
  }

  /**
   * This static path accepts a ready Retrofit and bypasses the provider. It still builds a new
   * ImApi per call.
   */
  public static ImApi provideIMApi(ApiModule instance, Retrofit retrofit) {
    // If imApi yields null, the precondition throws a NullPointerException instead of handing null
    // to the caller.
    return Preconditions.checkNotNullFromProvides(instance.imApi(retrofit));
  }
}
