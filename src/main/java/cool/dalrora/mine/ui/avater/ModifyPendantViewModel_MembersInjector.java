/*
 * Sets the AccountApi and MineApi fields of a ModifyPendantViewModel, either from stored providers
 * via injectMembers or from given values via the static setters, which DaggerMineComponent calls
 * directly.
 */
package cool.dalrora.mine.ui.avater;

import cool.dingstock.mine.ui.avater.ModifyPendantViewModel;

import cool.dingstock.appbase.net.api.account.AccountApi;
import cool.dingstock.appbase.net.api.mine.MineApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ModifyPendantViewModel_MembersInjector
    implements MembersInjector<ModifyPendantViewModel> {
  private final Provider<AccountApi> accountApiProvider;

  private final Provider<MineApi> mineApiProvider;

  /**
   * Keeps the providers unresolved; nothing is fetched until injectMembers runs.
   */
  public ModifyPendantViewModel_MembersInjector(
      Provider<AccountApi> accountApiProvider, Provider<MineApi> mineApiProvider) {
    this.accountApiProvider = accountApiProvider;
    this.mineApiProvider = mineApiProvider;
  }

  /**
   * Fetches from both providers on each call, so repeat injections share objects only if the
   * providers themselves cache, as DoubleCheck-wrapped ones do.
   */
  @Override
  public void injectMembers(ModifyPendantViewModel instance) {
    instance.accountApi = accountApiProvider.get();
    instance.mineApi = mineApiProvider.get();
  }

  /**
   * The annotation names the target field; the setter overwrites that field with the value given,
   * including null.
   */
  @InjectedFieldSignature("cool.dalrora.mine.ui.avater.ModifyPendantViewModel.accountApi")
  public static void injectAccountApi(
      ModifyPendantViewModel instance, AccountApi accountApi) {
    instance.accountApi = accountApi;
  }

  @InjectedFieldSignature("cool.dalrora.mine.ui.avater.ModifyPendantViewModel.mineApi")
  public static void injectMineApi(
      ModifyPendantViewModel instance, MineApi mineApi) {
    instance.mineApi = mineApi;
  }
}
