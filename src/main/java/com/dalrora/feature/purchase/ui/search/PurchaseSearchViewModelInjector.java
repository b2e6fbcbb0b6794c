/*
 * Writes a PurchaseRepository into the repository field of an existing PurchaseSearchViewModel.
 * The provider saved by the constructor or create is queried only in injectMembers, and its result
 * goes to injectRepository. That static method is the one place the field is assigned, and it can
 * be used without an injector.
 */
package com.dalrora.feature.purchase.ui.search;

import cool.dingstock.appbase.net.api.purchase.PurchaseRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class PurchaseSearchViewModelInjector implements MembersInjector<PurchaseSearchViewModel> {
  public final Provider<PurchaseRepository> repositoryProvider;

  public PurchaseSearchViewModelInjector(Provider<PurchaseRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<PurchaseSearchViewModel> create(
      Provider<PurchaseRepository> repositoryProvider) {
    return new PurchaseSearchViewModelInjector(repositoryProvider);
  }

  @InjectedFieldSignature("com.dalrora.feature.purchase.ui.search.PurchaseSearchViewModel.repository")
  public static void injectRepository(PurchaseSearchViewModel instance,
      PurchaseRepository repository) {
    instance.repository = repository;
  }

  @Override
  public void injectMembers(PurchaseSearchViewModel instance) {
    // Each call asks the provider again, so injecting the same view model twice may replace its
    // repository with a different object.
    injectRepository(instance, repositoryProvider.get());
  }
}
