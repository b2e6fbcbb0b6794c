/*
 * Sets the AccountApi, CommonApi and MineApi fields of an AvatarPreviewViewModel, either from
 * stored providers through injectMembers or from given values through the static setters.
 * DaggerMineComponent uses the static setters, so the providers are read only when an instance of
 * this injector runs injectMembers.
 */
package cool.dalrora.mine.ui.avater;

import cool.dingstock.mine.ui.avater.AvatarPreviewViewModel;

import cool.dingstock.appbase.net.api.account.AccountApi;
import cool.dingstock.appbase.net.api.common.CommonApi;
import cool.dingstock.appbase.net.api.mine.MineApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AvatarPreviewViewModel_MembersInjector
    implements MembersInjector<AvatarPreviewViewModel> {
  private final Provider<AccountApi> accountApiProvider;

  private final Provider<CommonApi> commonApiProvider;

  private final Provider<MineApi> mineApiProvider;

  /**
   * Stores the providers without calling them; no API is fetched until injectMembers runs.
   */
  public AvatarPreviewViewModel_MembersInjector(
      Provider<AccountApi> accountApiProvider,
      Provider<CommonApi> commonApiProvider,
      Provider<MineApi> mineApiProvider) {
    this.accountApiProvider = accountApiProvider;
    this.commonApiProvider = commonApiProvider;
    this.mineApiProvider = mineApiProvider;
  }

  /**
   * Calls get() on each provider at every invocation, so whether repeat injections share objects
   * depends on the providers passed in; a DoubleCheck-wrapped provider returns one instance each
   * time.
   */
  @Override
  public void injectMembers(AvatarPreviewViewModel instance) {
    instance.accountApi = accountApiProvider.get();
    instance.commonApi = commonApiProvider.get();
    instance.mineApi = mineApiProvider.get();
  }

  /**
   * The annotation records the injected field's qualified name; the body is a plain field write,
   * so the field ends up holding whatever value is passed, including null.
   */
  @InjectedFieldSignature("cool.dalrora.mine.ui.avater.AvatarPreviewViewModel.accountApi")
  public static void injectAccountApi(
      AvatarPreviewViewModel instance, AccountApi accountApi) {
    instance.accountApi = accountApi;
  }

  @InjectedFieldSignature("cool.dalrora.mine.ui.avater.AvatarPreviewViewModel.commonApi")
  public static void injectCommonApi(
      AvatarPreviewViewModel instance, CommonApi commonApi) {
    instance.commonApi = commonApi;
  }

  @InjectedFieldSignature("cool.dalrora.mine.ui.avater.AvatarPreviewViewModel.mineApi")
  public static void injectMineApi(
      AvatarPreviewViewModel instance, MineApi mineApi) {
    instance.mineApi = mineApi;
  }
}
