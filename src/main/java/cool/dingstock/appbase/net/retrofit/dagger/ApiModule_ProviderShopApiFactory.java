/*
 * Produces ShopApi by passing a Retrofit from the injected provider to the module's shopApi;
 * create and provideShopApi expose construction and provision as static calls.
 */
package cool.dingstock.appbase.net.retrofit.dagger;

import cool.dingstock.appbase.net.api.shop.ShopApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApiModule_ProviderShopApiFactory implements Provider<ShopApi> {
  private final ApiModule module;

  /**
   * The provider is stored so the Retrofit is fetched when get() runs.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProviderShopApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ShopApi get() {
    // Nothing is cached here, so each call repeats the lookup and the module call.
    return provideShopApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProviderShopApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProviderShopApiFactory(module, retrofitProvider);
  }

  public static ShopApi provideShopApi(ApiModule instance, Retrofit retrofit) {
    // The null check makes a null from shopApi throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.shopApi(retrofit));
  }
}
