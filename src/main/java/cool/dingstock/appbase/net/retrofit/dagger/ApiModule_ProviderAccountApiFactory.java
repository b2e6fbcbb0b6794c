/*
 * Supplies the AccountApi binding by passing a Retrofit from the injected provider to the module's
 * accountApi method, and adds static helpers to build the factory or run that step directly.
 */
package cool.dingstock.appbase.net.retrofit.dagger;

import cool.dingstock.appbase.net.api.account.AccountApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApiModule_ProviderAccountApiFactory implements Provider<AccountApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProviderAccountApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountApi get() {
    // The Retrofit is requested on every call, not in the constructor, so none is made until the
    // first get().
    return provideAccountApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProviderAccountApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProviderAccountApiFactory(module, retrofitProvider);
  }

  public static AccountApi provideAccountApi(ApiModule instance, Retrofit retrofit) {
    // A null from accountApi becomes a NullPointerException here rather than reaching an injection
    // site.
    return Preconditions.checkNotNullFromProvides(instance.accountApi(retrofit));
  }
}
