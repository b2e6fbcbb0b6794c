/*
 * Sets the repository field of PurchaseDetailViewModel in one of two ways. As a MembersInjector it
 * takes the value from the provider it holds. The component instead calls the static
 * injectRepository directly with its own provider's value.
 */
package com.dalrora.feature.purchase.ui.detail;

import cool.dingstock.appbase.net.api.purchase.PurchaseRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PurchaseDetailViewModelInjector implements MembersInjector<PurchaseDetailViewModel> {
  public final Provider<PurchaseRepository> repositoryProvider;

  public PurchaseDetailViewModelInjector(Provider<PurchaseRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<PurchaseDetailViewModel> create(
      Provider<PurchaseRepository> repositoryProvider) {
    return new PurchaseDetailViewModelInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(PurchaseDetailViewModel instance) {
    // Calls get on every injection instead of keeping a value in this injector, so each instance
    // receives whatever the provider returns at that moment.
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("com.dalrora.feature.purchase.ui.detail.PurchaseDetailViewModel.repository")
  public static void injectRepository(PurchaseDetailViewModel instance,
      PurchaseRepository repository) {
    // Overwrites any repository already present; the direct field write requires the field to be
    // accessible from this package.
    instance.repository = repository;
  }
}
