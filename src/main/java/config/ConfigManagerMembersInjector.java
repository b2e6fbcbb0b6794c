/*
 * Dagger's field injector for ConfigManager: injectMembers takes one CommonApi from the provider
 * and passes it to the static injectCommonApi, which writes it straight into the public field.
 */
package config;

import cool.dingstock.appbase.net.api.common.CommonApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Sets ConfigManager's commonApi from the provider each time it is applied.
 */
@QualifierMetadata
@DaggerGenerated
public final class ConfigManagerMembersInjector implements MembersInjector<ConfigManager> {
  private final Provider<CommonApi> commonApiProvider;

  public ConfigManagerMembersInjector(Provider<CommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public void injectMembers(ConfigManager instance) {
    injectCommonApi(instance, commonApiProvider.get());
  }

  @InjectedFieldSignature("config.ConfigManager.commonApi")
  public static void injectCommonApi(ConfigManager instance, CommonApi commonApi) {
    // Direct write, so commonApi must stay public and non-final; refresh needs it set first.
    instance.commonApi = commonApi;
  }
}
