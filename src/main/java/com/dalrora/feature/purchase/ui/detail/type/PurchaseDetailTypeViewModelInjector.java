/*
 * Fills the repository field of PurchaseDetailTypeViewModel in one of two ways. injectMembers
 * takes the value from the provider held here. The component calls the static injectRepository
 * directly with its own provider's value.
 */
package com.dalrora.feature.purchase.ui.detail.type;

import cool.dingstock.appbase.net.api.purchase.PurchaseRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PurchaseDetailTypeViewModelInjector implements MembersInjector<PurchaseDetailTypeViewModel> {
  public final Provider<PurchaseRepository> repositoryProvider;

  public PurchaseDetailTypeViewModelInjector(Provider<PurchaseRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<PurchaseDetailTypeViewModel> create(
      Provider<PurchaseRepository> repositoryProvider) {
    return new PurchaseDetailTypeViewModelInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(PurchaseDetailTypeViewModel instance) {
    // The provider is queried anew for every instance injected; this injector keeps no repository
    // of its own.
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("com.dalrora.feature.purchase.ui.detail.type.PurchaseDetailTypeViewModel.repository")
  public static void injectRepository(PurchaseDetailTypeViewModel instance,
      PurchaseRepository repository) {
    // Replaces whatever repository the instance already held; a null argument is written through
    // unchanged, since nothing here checks it.
    instance.repository = repository;
  }
}
