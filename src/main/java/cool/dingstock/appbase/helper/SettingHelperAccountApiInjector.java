/*
 * Dagger members injector that gives a SettingHelper its accountApi field from an AccountApi
 * provider. The constructor and create keep only the provider; the value is fetched when
 * injectMembers is called, once per call.
 */
package cool.dingstock.appbase.helper;

import cool.dingstock.appbase.net.api.account.AccountApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SettingHelperAccountApiInjector implements MembersInjector<SettingHelper> {
  public final Provider<AccountApi> accountApiProvider;

  public SettingHelperAccountApiInjector(Provider<AccountApi> accountApiProvider) {
    this.accountApiProvider = accountApiProvider;
  }

  public static MembersInjector<SettingHelper> create(
      Provider<AccountApi> accountApiProvider) {
    return new SettingHelperAccountApiInjector(accountApiProvider);
  }

  @Override
  public void injectMembers(SettingHelper instance) {
    injectAccountApi(instance, accountApiProvider.get());
  }

  /**
   * Assigns the field directly, so a caller can supply its own AccountApi without going through a
   * provider.
   */
  @InjectedFieldSignature("cool.dingstock.appbase.helper.SettingHelper.accountApi")
  public static void injectAccountApi(SettingHelper instance, AccountApi accountApi) {
    instance.accountApi = accountApi;
  }
}
