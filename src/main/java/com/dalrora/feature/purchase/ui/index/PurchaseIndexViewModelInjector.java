/*
 * Puts a PurchaseRepository into the repository field of a PurchaseIndexViewModel that has already
 * been built. The constructor and create only keep the provider, and nothing is fetched until
 * injectMembers runs. That method asks the provider for a value and hands it to the static
 * injectRepository, which does the plain field write.
 */
package com.dalrora.feature.purchase.ui.index;

import cool.dingstock.appbase.net.api.purchase.PurchaseRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class PurchaseIndexViewModelInjector implements MembersInjector<PurchaseIndexViewModel> {
  public final Provider<PurchaseRepository> repositoryProvider;

  public PurchaseIndexViewModelInjector(Provider<PurchaseRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<PurchaseIndexViewModel> create(
      Provider<PurchaseRepository> repositoryProvider) {
    return new PurchaseIndexViewModelInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(PurchaseIndexViewModel instance) {
    // A new get() happens on every call, so two view models share one repository only if the
    // provider returns the same object each time.
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("com.dalrora.feature.purchase.ui.index.PurchaseIndexViewModel.repository")
  public static void injectRepository(PurchaseIndexViewModel instance,
      PurchaseRepository repository) {
    instance.repository = repository;
  }
}
