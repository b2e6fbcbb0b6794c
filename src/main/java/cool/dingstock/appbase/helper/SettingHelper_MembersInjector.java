/*
 * Injects the AccountApi field of SettingHelper. injectMembers reads one value from the provider
 * given at construction and assigns it through the static injectAccountApi.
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
public final class SettingHelper_MembersInjector implements MembersInjector<SettingHelper> {
  private final Provider<AccountApi> accountApiProvider;

  public SettingHelper_MembersInjector(Provider<AccountApi> accountApiProvider) {
    this.accountApiProvider = accountApiProvider;
  }

  @Override
  public void injectMembers(SettingHelper instance) {
    // A new get() runs on every call, so injecting the same instance twice overwrites accountApi.
    injectAccountApi(instance, accountApiProvider.get());
  }

  @InjectedFieldSignature("cool.dingstock.appbase.helper.SettingHelper.accountApi")
  public static void injectAccountApi(SettingHelper instance, AccountApi accountApi) {
    // Writes SettingHelper's package-private field directly, which is possible because both types
    // share a package.
    instance.accountApi = accountApi;
  }
}
