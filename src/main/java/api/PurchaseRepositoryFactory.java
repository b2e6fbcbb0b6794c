/*
 * Provides the PurchaseRepository type the same way as the API factories:
 * NetworkModule.purchaseRepository receives the Retrofit from retrofitProvider and its result is
 * returned through Preconditions.checkNotNullFromProvides. No repository is kept between calls, so every get() asks the
 * module to produce one again.
 */
package api;

import cool.dingstock.appbase.net.api.purchase.PurchaseRepository;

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
public final class PurchaseRepositoryFactory implements Factory<PurchaseRepository> {
  public final NetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  public PurchaseRepositoryFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PurchaseRepository get() {
    // The provider is queried on each call; if it is bound to one Retrofit, every repository built
    // here shares it.
    return providePurchaseRepository(module, retrofitProvider.get());
  }

  public static PurchaseRepositoryFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new PurchaseRepositoryFactory(module, retrofitProvider);
  }

  public static PurchaseRepository providePurchaseRepository(NetworkModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.purchaseRepository(retrofit));
  }
}
