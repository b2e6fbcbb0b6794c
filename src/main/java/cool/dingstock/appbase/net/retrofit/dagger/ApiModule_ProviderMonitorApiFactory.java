/*
 * Gives out MonitorApi: get() asks the provider for a Retrofit and passes it to the module's
 * monitorApi, while the static helpers create the factory or run provision with a ready Retrofit.
 */
package cool.dingstock.appbase.net.retrofit.dagger;

import cool.dingstock.appbase.net.api.monitor.MonitorApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApiModule_ProviderMonitorApiFactory implements Provider<MonitorApi> {
  private final ApiModule module;

  /**
   * Keeping the provider defers the Retrofit lookup until get() runs.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProviderMonitorApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MonitorApi get() {
    // Because the factory caches nothing, the module is called again on each request.
    return provideMonitorApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProviderMonitorApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProviderMonitorApiFactory(module, retrofitProvider);
  }

  public static MonitorApi provideMonitorApi(ApiModule instance, Retrofit retrofit) {
    // The precondition turns a null from monitorApi into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.monitorApi(retrofit));
  }
}
