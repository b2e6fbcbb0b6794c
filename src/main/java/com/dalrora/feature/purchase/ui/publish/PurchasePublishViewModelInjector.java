/*
 * Puts a FindApi and a PurchaseRepository into a PurchasePublishViewModel that already exists.
 * Both providers are kept at construction. injectMembers pulls one value from each and writes
 * findApi before repository through the static inject methods. Those methods can also be called on
 * their own to set a single field.
 */
package com.dalrora.feature.purchase.ui.publish;

import cool.dingstock.appbase.net.api.find.FindApi;
import cool.dingstock.appbase.net.api.purchase.PurchaseRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class PurchasePublishViewModelInjector implements MembersInjector<PurchasePublishViewModel> {
  public final Provider<FindApi> findApiProvider;

  /**
   * Kept alongside findApiProvider, and each of the two is consulted once per injectMembers call.
   */
  public final Provider<PurchaseRepository> repositoryProvider;

  public PurchasePublishViewModelInjector(Provider<FindApi> findApiProvider,
      Provider<PurchaseRepository> repositoryProvider) {
    this.findApiProvider = findApiProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(PurchasePublishViewModel instance) {
    // Order counts when a provider fails: if findApiProvider.get() throws, the repository write
    // below never runs and that field keeps whatever it held before.
    injectFindApi(instance, findApiProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  public static MembersInjector<PurchasePublishViewModel> create(
      Provider<FindApi> findApiProvider, Provider<PurchaseRepository> repositoryProvider) {
    return new PurchasePublishViewModelInjector(findApiProvider, repositoryProvider);
  }

  @InjectedFieldSignature("com.dalrora.feature.purchase.ui.publish.PurchasePublishViewModel.findApi")
  public static void injectFindApi(PurchasePublishViewModel instance, FindApi findApi) {
    instance.findApi = findApi;
  }

  @InjectedFieldSignature("com.dalrora.feature.purchase.ui.publish.PurchasePublishViewModel.repository")
  public static void injectRepository(PurchasePublishViewModel instance,
      PurchaseRepository repository) {
    instance.repository = repository;
  }
}
