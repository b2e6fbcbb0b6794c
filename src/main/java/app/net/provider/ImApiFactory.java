/*
 * Builds an ImApi from a Retrofit instance for dependency injection; get() fetches Retrofit from
 * its provider on every call and returns a new ImApi each time, with nothing cached.
 */
package app.net.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import cool.dingstock.appbase.net.api.im.ImApi;
import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ImApiFactory implements Factory<ImApi> {
  public final Provider<Retrofit> retrofitProvider;

  public ImApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ImApi get() {
    return provideImApi(retrofitProvider.get());
  }

  public static ImApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ImApiFactory(retrofitProvider);
  }

  /**
   * Shared by get(); a caller that already holds a Retrofit can build an ImApi without a provider.
   */
  public static ImApi provideImApi(Retrofit retrofit) {
    return new ImApi(retrofit);
  }
}
