/*
 * Dagger Factory supplying AccountApi: get() takes a Retrofit from retrofitProvider, passes it to
 * NetworkModule.accountApi and returns that result through Preconditions.checkNotNullFromProvides. No instance is stored
 * here, so every get() call runs the module method again; reuse across calls is not this class's
 * doing.
 */
package api;

import cool.dingstock.appbase.net.api.account.AccountApi;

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
public final class AccountApiFactory implements Factory<AccountApi> {
  public final NetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  public AccountApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountApi get() {
    return provideAccountApi(module, retrofitProvider.get());
  }

  public static AccountApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AccountApiFactory(module, retrofitProvider);
  }

  /**
   * The static form lets a caller that already holds a Retrofit build the API without a factory.
   */
  public static AccountApi provideAccountApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.accountApi(retrofit));
  }
}
