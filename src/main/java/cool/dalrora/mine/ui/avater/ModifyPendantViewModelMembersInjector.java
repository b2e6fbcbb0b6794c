/*
 * Fills the accountApi and mineApi fields of a ModifyPendantViewModel that already exists, through
 * Dagger's MembersInjector interface. The two providers are stored when the injector is built.
 * injectMembers asks each provider for a value at call time and passes it to the matching static
 * setter, accountApi first and mineApi second.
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
public final class ModifyPendantViewModelMembersInjector implements MembersInjector<ModifyPendantViewModel> {
  public final Provider<AccountApi> accountApiProvider;

  public final Provider<MineApi> mineApiProvider;

  public ModifyPendantViewModelMembersInjector(Provider<AccountApi> accountApiProvider,
      Provider<MineApi> mineApiProvider) {
    this.accountApiProvider = accountApiProvider;
    this.mineApiProvider = mineApiProvider;
  }

  public static MembersInjector<ModifyPendantViewModel> create(
      Provider<AccountApi> accountApiProvider, Provider<MineApi> mineApiProvider) {
    return new ModifyPendantViewModelMembersInjector(accountApiProvider, mineApiProvider);
  }

  @Override
  public void injectMembers(ModifyPendantViewModel instance) {
    injectAccountApi(instance, accountApiProvider.get());
    injectMineApi(instance, mineApiProvider.get());
  }

  @InjectedFieldSignature("cool.dalrora.mine.ui.avater.ModifyPendantViewModel.accountApi")
  public static void injectAccountApi(ModifyPendantViewModel instance, AccountApi accountApi2) {
    instance.accountApi = accountApi2;
  }

  @InjectedFieldSignature("cool.dalrora.mine.ui.avater.ModifyPendantViewModel.mineApi")
  public static void injectMineApi(ModifyPendantViewModel instance, MineApi mineApi2) {
    instance.mineApi = mineApi2;
  }
}
