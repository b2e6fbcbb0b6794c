/*
 * Supplies the repository field of an existing PurchaseSearchResultViewModel. The injector keeps
 * one provider, and each injectMembers call takes a value from it and passes it to the static
 * injectRepository. That method only assigns the field and can be called directly with any
 * repository.
 */
package com.dalrora.feature.purchase.ui.search.result;

import cool.dingstock.appbase.net.api.purchase.PurchaseRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class PurchaseSearchResultViewModelInjector implements MembersInjector<PurchaseSearchResultViewModel> {
  public final Provider<PurchaseRepository> repositoryProvider;

  public PurchaseSearchResultViewModelInjector(Provider<PurchaseRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<PurchaseSearchResultViewModel> create(
      Provider<PurchaseRepository> repositoryProvider) {
    return new PurchaseSearchResultViewModelInjector(repositoryProvider);
  }

  @InjectedFieldSignature("com.dalrora.feature.purchase.ui.search.result.PurchaseSearchResultViewModel.repository")
  public static void injectRepository(PurchaseSearchResultViewModel instance,
      PurchaseRepository repository) {
    // No check happens here, so a null repository from a direct caller is stored as it is.
    instance.repository = repository;
  }

  @Override
  public void injectMembers(PurchaseSearchResultViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
  }
}
