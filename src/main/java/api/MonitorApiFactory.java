/*
 * Supplies MonitorApi: get() pulls a Retrofit from retrofitProvider, hands it to
 * NetworkModule.monitorApi and returns the outcome through Preconditions.checkNotNullFromProvides. Both references are
 * final and set once, so one factory always uses the same module and provider, while each get()
 * calls them anew.
 */
package api;

import cool.dingstock.appbase.net.api.monitor.MonitorApi;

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
public final class MonitorApiFactory implements Factory<MonitorApi> {
  public final NetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  public MonitorApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MonitorApi get() {
    return provideMonitorApi(module, retrofitProvider.get());
  }

  public static MonitorApiFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new MonitorApiFactory(module, retrofitProvider);
  }

  /**
   * Static so the module call can run without a factory instance.
   */
  public static MonitorApi provideMonitorApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.monitorApi(retrofit));
  }
}
